package tech.veldetor.meeting.logsdk;

public interface LogConst {
    /**
     * LoggerSDK passes the ordinal to native code as the level, so the declaration order is the
     * numbering.
     */
    public enum LogLevel {
        LOG_LEVEL_NONE,  // DO NOT MODIFY, MUST BE 0
        LOG_LEVEL_ERROR, // error application, need do something
        LOG_LEVEL_WARN,  // warning, can do something to make it right
        LOG_LEVEL_INFO,  // notice application state, don't need do any thing
        LOG_LEVEL_DEBUG, // for debug
        LOG_LEVEL_VERBOSE,// verbose level
        LOG_LEVEL_ALL,   // DO NOT MODIFY
    }
}
