package tech.veldetor.meeting.kit;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import tech.veldetor.meeting.module.handle.bean.MeetingUserInfo;

/**
 * Orders participants by display name the way a Chinese reader expects: Chinese names by their
 * pinyin, mixed with Latin names alphabetically, ignoring case.
 */
public class NameComparatorKit implements Comparator<MeetingUserInfo> {

    private final Collator mCollator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(MeetingUserInfo o1, MeetingUserInfo o2) {
        return mCollator.compare(o1.getDisplayName(), o2.getDisplayName());
    }
}
