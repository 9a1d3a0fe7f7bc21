package tech.veldetor.meeting.module.statistics;

/**
 * Receives each statistics report as a JSON string, always built from the whole record.
 */
public interface IStatisticsListener {
    /**
     * 接收统计数据
     *
     * @param result 统计数据 JSON
     */
    void onStatisticsEvent(String result);
}
