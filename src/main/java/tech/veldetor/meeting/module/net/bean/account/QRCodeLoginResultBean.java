/*
 * Declares no fields or methods, so instances carry no data.
 */
package tech.veldetor.meeting.module.net.bean.account;

public class QRCodeLoginResultBean {
}
