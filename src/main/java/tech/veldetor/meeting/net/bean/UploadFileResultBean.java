/*
 * Plain data holder whose only content is one public url string field.
 */
package tech.veldetor.meeting.net.bean;

public class UploadFileResultBean {
    public String url;

}
