/*
 * Forwards in-meeting text messages to the UI through the LiveData source and appends each one to
 * a per-meeting text log on external storage. The open file is keyed by the message's meeting id.
 * A new id closes the file and opens one named from today's date and the invite code. release
 * closes the file and clears the key, so the next message reopens it. The class also updates the
 * local display name and sends name changes to the server.
 */
package tech.veldetor.meeting.live.model;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.TimeKit;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.rx.NetObserver;
import tech.veldetor.meeting.somosdk.SessionEvent;

public class IMBusiness extends BaseBusiness{

    private File mStoreDir;
    private RandomAccessFile mRandomAccessFile;
    /**
     * Meeting id whose log is open in mRandomAccessFile. It is reset to 0 by release and before
     * switching files.
     */
    private long mMeetingHash;

    public IMBusiness(MeetingInfo meetingInfo, SessionModel.LiveDataSource liveData) {
        super(meetingInfo,liveData);
        init();
    }

    private void init(){
        if(mMeetingInfo.getMyUserInfo() != null){
            String name = mMeetingInfo.getMyUserInfo().getUserName();
            mLiveDataSource.setIMLocalUserName(name);
        }
    }

    /**
     * The UI is updated before the write, and saveMessage catches any Exception, so a storage
     * failure does not stop the message from reaching observers.
     */
    public void onTextMsg(String somoCode, SessionEvent.ImMessage message){
        mLiveDataSource.setIMLiveData(message);
        saveMessage(message);
    }

    private void saveMessage(SessionEvent.ImMessage message){
        try {
            initFile(message);
            writeMeetingInfo(message);
            writeMessageText(message);
        } catch (Exception e) {
            e.printStackTrace();
            LogKit.e(e.getMessage());
        }
    }

    public void release(){
        if(mRandomAccessFile != null){
            try {
                mRandomAccessFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                mRandomAccessFile = null;
            }
        }
        mMeetingHash = 0;
    }

    private void initFile(SessionEvent.ImMessage message) throws IOException {
        setupStoreDir();
        long meetingHash = generateMeetingHash(message);
        // Same meeting as the open file, so keep appending to it.
        if(meetingHash == mMeetingHash){
            return;
        }
        // The key is cleared before closing and reopening. If opening then throws, the next
        // message retries the open instead of matching the stale id.
        mMeetingHash = 0;
        if(mRandomAccessFile != null){
            mRandomAccessFile.close();
        }
        String fileName = generateFileName();
        File file = new File(mStoreDir,fileName);
        mRandomAccessFile = new RandomAccessFile(file,"rw");
        // Seeking to the end appends to an existing log for the same day and invite code instead
        // of overwriting it.
        mRandomAccessFile.seek(mRandomAccessFile.length());
        mMeetingHash = meetingHash;
    }

    private void setupStoreDir(){
        if(mStoreDir == null){
            String input = "somo/im/";
            mStoreDir = new File(Environment.getExternalStorageDirectory(),input);
            mStoreDir.mkdirs();
        }
    }

    /**
     * The name is the current day as yyyyMMdd, a hyphen, the invite code and .txt, giving one file
     * per invite code per day.
     */
    private String generateFileName(){
        String input = "yyyyMMdd";
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(TimeKit.format(System.currentTimeMillis(),input));
        nameBuilder.append("-");
        nameBuilder.append(mMeetingInfo.getInviteCode());
        nameBuilder.append(".txt");
        return nameBuilder.toString();
    }

    private long generateMeetingHash(SessionEvent.ImMessage message){
        return message.mid;
    }

    private void writeMeetingInfo(SessionEvent.ImMessage message) throws IOException {
        // The header lines (meeting id and start time) go only into an empty file, so reopening
        // the same day's log doesn't repeat them.
        if(mRandomAccessFile.length() == 0){
            String mid = "[meetingID] "+message.mid+"\r\n";
            mRandomAccessFile.write(mid.getBytes());
            String meetTime = "[startTime] "+ TimeKit.format(mMeetingInfo.getStartTime(),"yyyy-MM-dd HH:mm:ss")+"\r\n";
            mRandomAccessFile.write(meetTime.getBytes());
        }
    }

    /**
     * Writes one line per message: the elapsed time since the meeting start in brackets, the
     * sender app name, a full-width colon, the text, then CRLF. The bytes use the platform default
     * charset.
     */
    private void writeMessageText(SessionEvent.ImMessage message) throws IOException {
        StringBuilder text = new StringBuilder();
        text.append("[");
        text.append(TimeKit.formatHMS(System.currentTimeMillis() - mMeetingInfo.getStartTime()));
        text.append("]");
        text.append(" ");
        text.append(message.appName);
        text.append("：");
        text.append(message.text);
        mRandomAccessFile.write(text.toString().getBytes());
        mRandomAccessFile.write("\r\n".getBytes());
    }

    public void resetLocalUserName(final String username){
        if(mMeetingInfo.getMyUserInfo() != null){
            mMeetingInfo.getMyUserInfo().setUserName(username);
        }
        mLiveDataSource.setIMLocalUserName(username);
    }

    /**
     * On success the account manager gets the new name. On error nothing changes locally.
     */
    public void resetRemoteUserName(final String username){
        VideoMediator.getNetApiService().setName(username).subscribe(new NetObserver<ResponseBean<UInfoItemBean>>() {
            @Override
            protected void onNext(ResponseBean<UInfoItemBean> UInfoItemBeanResponseBean, int code) {
                VideoMediator.getAccountManager().updateUserName(username);
            }

            @Override
            protected void onError(SomoException exception, int code) {

            }
        });
    }
}
