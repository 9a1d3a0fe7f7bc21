/*
 * Appends received chat messages to one text file per meeting under external storage at somo/im/.
 * A file stays open while messages keep the same mid, and is closed and another opened when the
 * mid changes. An empty file first gets a header with the meeting id and start time, and every
 * message then becomes one CRLF-terminated line. release closes the file, so the next save reopens
 * it.
 */
package tech.veldetor.meeting.chat;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.TimeKit;

public class ChatMessageStore {
    private File mStoreDir;
    private RandomAccessFile mRandomAccessFile;
    /**
     * mid of the meeting whose file is open; reset to 0 when the file is closed or a switch
     * begins.
     */
    private long mMeetingHash;


    /**
     * Does nothing; saveMessage opens files on demand.
     */
    public void init() {

    }

    public void release() {
        if (mRandomAccessFile != null) {
            try {
                mRandomAccessFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                mRandomAccessFile = null;
            }
        }

        mMeetingHash = 0;
    }

    /**
     * Any exception from opening or writing is printed and logged, so failures never reach
     * receiveMessage.
     */
    public void saveMessage(ChatMessage message) {
        try {
            this.initFile(message);
            this.writeMeetingInfo(message);
            this.writeMessageText(message);
        } catch (Exception e) {
            e.printStackTrace();
            LogKit.e(e.getMessage());
        }
    }

    private void initFile(ChatMessage message) throws IOException {
        this.setupStoreDir();

        long meetingHash = this.generateMeetingHash(message);

        if (meetingHash == mMeetingHash) {
            return;
        }

        // Cleared before the old file closes, so if opening the new file fails the next save tries
        // again.
        mMeetingHash = 0;
        if(mRandomAccessFile != null){
            mRandomAccessFile.close();
        }

        String fileName = this.generateFileName(message);
        File file = new File(mStoreDir, fileName);
        mRandomAccessFile = new RandomAccessFile(file, "rw");
        // Seeking to the end makes writes append to an existing file rather than overwrite it.
        mRandomAccessFile.seek(mRandomAccessFile.length());
        mMeetingHash = meetingHash;
    }

    private void setupStoreDir() {
        if (mStoreDir == null) {
            mStoreDir = new File(Environment.getExternalStorageDirectory(), "somo/im/");
            mStoreDir.mkdirs();
        }
    }

    private String generateFileName(ChatMessage message) {
        // File name is the current device date as yyyyMMdd, a dash, the invite code and .txt, so
        // the date does not come from the message times.
        String timePrefix = TimeKit.format(System.currentTimeMillis(), "yyyyMMdd");

        return new StringBuilder(timePrefix).append("-").append(message.inviteCode).append(".txt").toString();
    }

    private long generateMeetingHash(ChatMessage message) {
        return message.mid;
    }

    private void writeMeetingInfo(ChatMessage message) throws IOException {
        // The header lines go only into an empty file, so reopening an existing file doesn't
        // repeat them.
        if (mRandomAccessFile.length() == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("[meetingID] ").append(message.mid).append("\r\n");
            mRandomAccessFile.write(sb.toString().getBytes());
            sb.setLength(0);

            sb.append("[startTime] ").append(TimeKit.format(message.startTime, "yyyy-MM-dd HH:mm:ss")).append("\r\n");
            mRandomAccessFile.write(sb.toString().getBytes());
            sb.setLength(0);
        }
    }

    private void writeMessageText(ChatMessage message) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Each line holds the time elapsed since the meeting started, formatted by
        // TimeKit.formatHMS, then the sender name, a full-width colon and the text. getBytes uses
        // the platform default charset.
        sb.append("[").append(TimeKit.formatHMS(message.messageTime - message.startTime)).append("] ")
                .append(message.userName).append("：")
                .append(message.text);

        mRandomAccessFile.write(sb.toString().getBytes());
        mRandomAccessFile.write("\r\n".getBytes());
    }
}
