/*
 * Describes one alias with its owner, tenant, password and role data; a nonzero parent marks it as
 * a sub-alias of another alias. Role flags in myRole are combinable bits, and updateMyRole only
 * adds the parent and tenant admin bits. Equality and hashing use code alone, so items with the
 * same code but different ids count as equal in sets and maps. The natural order puts items with
 * imAdmin set first, and the two nested comparators give a parent/child order and an admin-list
 * order.
 */
package tech.veldetor.meeting.net.bean.alias;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class AliasItemBean implements Serializable,Comparable<AliasItemBean> {

    public boolean has_password;
    public long id;
    public String code;
    public String name;
    public int status;
    public long uid;
    public String adminName;
    public boolean imAdmin;
    public String password;
    // 租户ID
    public int tenant;
    public int ulimit;
    public long lastJoinTime;

    // 子号
    public long parent;
    public List<AliasItemBean> subAliasList;


    @MyRole
    public int myRole;

    /**
     * Bit values 1, 2 and 4, so one myRole can hold several roles at once, e.g. ADMIN |
     * TENANT_ADMIN = 5.
     */
    public @interface MyRole {
        int USER = 0;
        int ADMIN = 1;
        int PARENT_ADMIN = 1<<1;
        int TENANT_ADMIN = 1<<2;
    }

    public boolean isSubAlias() {
        return parent != 0;
    }

    /**
     * Any set bit counts, so ADMIN, PARENT_ADMIN or TENANT_ADMIN alone is enough to return true.
     */
    public boolean hasAdminPermission() {
        return myRole != 0;
    }

    /**
     * Only the PARENT_ADMIN and TENANT_ADMIN bits of roleValue are OR-ed in and no bit is ever
     * cleared; e.g. myRole 1 with roleValue 7 gives 1 | 6 = 7, while roleValue 1 leaves myRole
     * unchanged.
     */
    public void updateMyRole(int roleValue) {
        myRole |= (roleValue & (MyRole.PARENT_ADMIN | MyRole.TENANT_ADMIN));
    }

    /**
     * Only top-level aliases whose code has 5 to 8 characters qualify; a null code returns false.
     */
    public boolean canCreateSubAlias() {
        return parent == 0 && code != null && code.length() >= 5 && code.length() < 9;
    }

    @Override
    public int compareTo(@NonNull AliasItemBean o) {
        if (imAdmin != o.imAdmin) {
            return imAdmin ? -1 : 1;
        }

        return (int)(id - o.id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AliasItemBean that = (AliasItemBean) o;
        return Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code);
    }

    /**
     * Places each sub-alias after its parent: for parent id 10 and child with parent 10, the
     * o1.parent == 0 branch sees o1.id == o2.parent and returns -1. Siblings sort by id, children
     * of different parents by parent id, and a top-level item against another's child compares its
     * own id with that child's parent id.
     */
    public static class ManageComparator implements Comparator<AliasItemBean> {
        @Override
        public int compare(AliasItemBean o1, AliasItemBean o2) {
            if (o1.parent == o2.parent) {
                return (int)(o1.id - o2.id);
            }

            if (o1.parent != 0 && o2.parent != 0) {
                return (int)(o1.parent - o2.parent);
            }

            if (o1.parent == 0) {
                if (o1.id == o2.parent) {
                    return -1;
                }

                return (int)(o1.id - o2.parent);
            }

            if (o2.parent == 0) {
                if (o2.id == o1.parent) {
                    return 1;
                }

                return (int)(o1.parent - o2.id);
            }

            return 0;
        }
    }

    /**
     * Orders items with imAdmin set first, then those in myTenantId, then other tenants by
     * ascending tenant number, then most recently joined first, then by id.
     */
    public static class AdminComparator implements Comparator<AliasItemBean> {
        int myTenantId;

        public AdminComparator(int myTenantId) {
            this.myTenantId = myTenantId;
        }

        @Override
        public int compare(AliasItemBean o1, AliasItemBean o2) {
            if (o1.imAdmin != o2.imAdmin) {
                return o1.imAdmin ? - 1 : 1;
            }

            if (o1.tenant != o2.tenant) {
                if (o1.tenant == myTenantId) {
                    return -1;
                }

                if (o2.tenant == myTenantId) {
                    return 1;
                }

                return o1.tenant - o2.tenant;
            }

            // A lastJoinTime of 0 always sorts after any nonzero time; e.g. 0 versus 100 puts the
            // item with 100 first, and 200 versus 100 puts 200 first.
            if (o1.lastJoinTime != o2.lastJoinTime) {
                if (o1.lastJoinTime == 0) {
                    return 1;
                }

                if (o2.lastJoinTime == 0) {
                    return -1;
                }

                return Long.compare(o2.lastJoinTime, o1.lastJoinTime);
            }

            return (int)(o1.id - o2.id);
        }
    }
}
