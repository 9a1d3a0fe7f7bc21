package tech.veldetor.meeting.kit;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListKit {
    /**
     * 按照输入集合大小和每组最大数量, 平均分配分页后的分组列表
     * aaaa,bbbb,cccc |  2 | aaaa,bbbb | cccc
     */
    public static <T> List<List<T>> averageAssign(List<T> source, int n) {
        List<List<T>> result = new ArrayList<>();
        // A null or empty source, or n of zero or less, gives an empty result; this also keeps the
        // modulo below from dividing by zero.
        if (source == null || source.size() <= 0 || n <= 0) return result;
        if (source.size() <= n) {
            // The source list itself is the only group here, not a copy.
            result.add(source);
        } else {
            int remaider = source.size() % n;
            int pagesNum = 0;
            if (remaider == 0) { //刚好可以平均分组
                pagesNum = (source.size() / n);
            } else {//最后一组数量为余数
                // Example: 10 items with n = 3 leave remainder 1, so 4 pages: [0,3), [3,6), [6,9),
                // [9,10).
                pagesNum = (source.size() / n) + 1;
            }

            for (int index = 0; index < pagesNum; index++) {
                //非最后一页取满n个, 最后一页取剩余部分
                if(index < pagesNum-1){
                    // Each group is a subList view backed by source, so structural changes to
                    // source invalidate the groups.
                    result.add(source.subList(index*n, (index+1)*n));
                }else{
                    result.add(source.subList(index*n, source.size()));
                }
            }
        }
        return result;
    }

    /*
    Calculates the size of a list which could be a null reference.
    */
    public static int sizeof(List list) {
        return (null != list) ? list.size() : 0;
    }

    /*
    Returns a view of the portion of this list between the starting
    index(offset+pageSize*pageIndex)(inclusive) and the end index(pageSize+offset+pageSize*pageIndex) (exclusive).
    */
    public static <E> List<E> subListOfPage(@Nullable List<E> origin, int offset, int pageIndex, int pageSize) {
        // Example: offset 2, pageIndex 1, pageSize 5 gives [7,12), which is then clipped to the
        // list size.
        int startIndex = offset + pageIndex * pageSize;
        int endIndex = startIndex + pageSize;
        return subListOf(origin, startIndex, endIndex);
    }

    public static <E> List<E> subListOfPage(@Nullable List<E> origin, int pageIndex, int pageSize) {
        int startIndex = pageIndex * pageSize;
        int endIndex = startIndex + pageSize;
        return subListOf(origin, startIndex, endIndex);
    }

    /*
    Returns a view of the portion of this list between the specified
    fromIndex(inclusive) and toIndex (exclusive).
    */
    public static <E> List<E> subListOf(@Nullable List<E> origin, int fromIndex, int toIndex) {
        int originSize = sizeof(origin);
        // A start outside [0, size) yields an empty list; only the end is clipped, to size.
        if (fromIndex < 0 || fromIndex >= originSize)
            return Collections.emptyList();
        return origin.subList(fromIndex, Math.min(toIndex, originSize));
    }

    /**
     * 根据索引获取列表元素,若索引非法或越界则返回null
     */
    public static <E> E safelyGet(List<E> list, int index) {
        // Returns null for a negative index, a null or empty list, or an index past the end. A
        // stored null element also returns null, so null alone does not mean out of range.
        if (index < 0 || null == list || list.isEmpty())
            return null;
        if (list.size() <= index)
            return null;
        return list.get(index);
    }

    /**
     * 获取列表中指定对象的索引,未查找到则返回-1
     */
    public static <E> int indexOf(List<E> origin, E what) {
        if (null == origin)
            return -1;
        return origin.indexOf(what);
    }

    /**
     * 是否是首个元素
     */
    public static <E> boolean isFirstItem(List<E> list, E item) {
        // Matches by equals and the first occurrence, so an equal but different object also counts
        // as first.
        return 0 == indexOf(list, item);
    }

    /**
     * 是否是最后一个元素
     */
    public static <E> boolean isLastItem(List<E> list, E item) {
        // indexOf finds the first match, so an item that occurs twice, with one copy at the end,
        // is not reported as last.
        return (sizeof(list) > 0) && ((sizeof(list) - 1) == indexOf(list, item));
    }


    /**
     * find same one of the item is in the list,
     *
     * @param items List
     * @param item  the target object
     * @param <T>   the args' same Type
     * @return the same one
     */
    public static <T> T findSameItem(List<T> items, T item) {
        // The result is the element stored in the list that equals item, which can be a different
        // instance from item.
        if (null == items || null == item) {
            return null;
        }
        T retItem = null;
        int index = items.indexOf(item);
        return index != -1 ? items.get(index) : retItem;
    }

}
