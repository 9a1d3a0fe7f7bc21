/*
 * Holds a single string key constant for the chat setting.
 */
package tech.veldetor.meeting.config;

public class SettingsConfig {
    public static final String CHAT_OFF = "chat_on";
}
