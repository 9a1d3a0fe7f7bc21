/*
 * Simulates incoming chat for testing. start launches a background thread that, until stop is
 * called, sleeps for a random time and then sends a random text fragment through the ChatManager
 * given to the constructor. The volatile flag is the only state that the caller's thread and the
 * worker share.
 */
package tech.veldetor.meeting.chat;

import java.util.Random;

class ChatMockTest {

    /**
     * The text is cut at the two punctuation characters in the regex. Pieces can still hold line
     * breaks, which the trim before sending removes.
     */
    private   String[]TEST_MSG=("\u5927\u6c5f\u4e1c\u53bb\u6d6a\u6dd8\u5c3d\u5343\u53e4\u98ce\u6d41\u4eba\u7269\u3002\n" +
            "\u6545\u5792\u897f\u8fb9\u4eba\u9053\u662f\u4e09\u56fd\u5468\u90ce\u8d64\u58c1\n" +
            "\u4e71\u77f3\u7a7f\u7a7a\u60ca\u6d9b\u62cd\u5cb8\u5377\u8d77\u5343\u5806\u96ea\u3002\n" +
            "\u6c5f\u5c71\u5982\u753b\u4e00\u65f6\u591a\u5c11\u8c6a\u6770\n" +
            "\u9065\u60f3\u516c\u747e\u5f53\u5e74\u5c0f\u4e54\u521d\u5ac1\u4e86\u96c4\u59ff\u82f1\u53d1\n" +
            "\u7fbd\u6247\u7eb6\u5dfe\u8c08\u7b11\u95f4\u6a2f\u6a79\u7070\u98de\u70df\u706d\u3002\n" +
            "\u6545\u56fd\u795e\u6e38\u591a\u60c5\u5e94\u7b11\u6211\u65e9\u751f\u534e\u53d1\u3002\n" +
            "\u4eba\u751f\u5982\u68a6\u4e00\u5c0a\u8fd8\u9179\u6c5f\u6708\u3002\u7827\u58f0\u9001\u98ce\u6025\u87cb\u87c0\u601d\u9ad8\u79cb\u6211\u6765\u5bf9\u666f\u4e0d\u5b66\u5b8b\u7389\u89e3\u60b2\u6101\u6536\u62fe\u51c4\u51c9\u5174\u51b5\u5206\u4ed8\u5c0a\u4e2d\u91bd\u9181\u500d\u89c9\u4e0d\u80dc\u5e7d\u3002\u81ea\u6709\u591a\u60c5\u5904\uff0c\u660e\u6708\u6302\u5357\u697c\u3002\u6005\u895f\u6000\uff0c\u6a2a\u7389\u7b1b\uff0c\u97f5\u60a0\u60a0\u3002\u6e05\u65f6\u826f\u591c\uff0c\u501f\u6211\u6b64\u5730\u5012\u91d1\u74ef\u3002\u53ef\u7231\u4e00\u5929\u98ce\u7269\u904d\u501a\u9611\u5e72\u5341\u4e8c\u5b87\u5b99\u82e5\u840d\u6d6e\u3002\u9189\u56f0\u4e0d\u77e5\u9192\uff0c\u6567\u6795\u5367\u6c5f\u6d41\u3002").split("[，。]");


    private Random mRandom;
    private ChatManager mChatManager;
    private volatile boolean mStopped;

    ChatMockTest(ChatManager chatManager) {
        this.mChatManager=chatManager;
        mRandom=new Random();
    }
    /**
     * Each call starts a new thread. The flag is checked only before each sleep, so one more
     * message can still be sent after stop.
     */
    void start(){
        mStopped=false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!mStopped){
                    try {
                        // nextInt(6000) gives a delay of 0 to 5999 ms. An interrupt is only
                        // printed, and the message is still sent.
                        Thread.sleep(mRandom.nextInt(6000));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    String msg=TEST_MSG[mRandom.nextInt(TEST_MSG.length)].trim();
                    mChatManager.sendMessage(msg);
                }
            }
        }).start();
    }

    void stop(){
        mStopped=true;
    }
}
