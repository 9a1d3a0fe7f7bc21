/*
 * Empty class with no fields, so its instances carry no data at all.
 */
package tech.veldetor.meeting.net.bean.account;

public class QRCodeLoginResultBean {

}
