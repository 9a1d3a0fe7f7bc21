/*
 * Models one alias with its owner, password flag, role bits, parent link and sub aliases, and
 * offers three orderings. The natural order and AdminComparator both put the user's own aliases
 * first. ManageComparator places each sub alias right after its parent. Equality and hashing use
 * only code, so two entries with the same code but different ids are equal.
 */
package tech.veldetor.meeting.module.net.bean.alias;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class AliasItemBean implements Serializable, Comparable<AliasItemBean> {
    public long id;
    public long uid;
    public String name;
    public String code;
    public String password;
    public boolean has_password;
    //是否是自己的别名
    public boolean imAdmin;
    public String adminName;
    //最近一次加入时间或已加入状态的加入时间
    public long lastJoinTime;
    public int status;
    public int tenant;
    //别名权限表示, bit0:管理权限 bit1:父别名管理权限 bit2:租户管理权限
    public @MyRole int myRole;
    //子别名的父别名id 普通别名此项为0
    public long parent;
    //子别名列表
    public List<AliasItemBean> subAliasList;
    public int ulimit;

    public boolean isSubAlias() {
        return parent != 0;
    }

    /**
     * True when any role bit is set, e.g. myRole 4 (tenant admin only) still counts as admin
     * permission.
     */
    public boolean hasAdminPermission() {
        return myRole != MyRole.USER;
    }

    /**
     * Only the parent-admin and tenant-admin bits of role are merged in, and no bit is ever
     * cleared: myRole 1 with role 7 becomes 7, while role 1 leaves it unchanged.
     */
    public void updateMyRole(int role) {
        myRole |= role & MyRole.PARENT_ADMIN;
        myRole |= role & MyRole.TENANT_ADMIN;
    }

    /**
     * 是否能创建子别名,条件 1. 自身不能是子别名 2.自身别名号长度>=5 且 <9
     */
    public boolean canCreateSubAlias() {
        return parent == 0 && code != null && code.length() >= 5 && code.length() < 9;
    }

    /**
     * Bit flags combined with OR in myRole: ADMIN is 1, PARENT_ADMIN 2, TENANT_ADMIN 4, and USER 0
     * means no bit set.
     */
    @IntDef({MyRole.USER, MyRole.ADMIN, MyRole.PARENT_ADMIN, MyRole.TENANT_ADMIN})
    public @interface MyRole {
        int USER = 0;
        int ADMIN = 0x01;
        int PARENT_ADMIN = 0x01 << 1;
        int TENANT_ADMIN = 0x01 << 2;
    }

    @Override
    public int compareTo(@NonNull AliasItemBean o) {
        // Own aliases (imAdmin true) sort before others; ties fall back to ascending id.
        if (imAdmin != o.imAdmin) {
            return imAdmin ? -1 : 1;
        } else {
            return (int) (id - o.id);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AliasItemBean that = (AliasItemBean) o;
        // Only code decides equality, matching hashCode, so lookups in sets and lists treat
        // aliases with the same code as one.
        return Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code);
    }

    /**
     * Orders own aliases first, then aliases of myTenantId, then other tenants by ascending tenant
     * number. Within one tenant, joined ones (nonzero lastJoinTime) come newest first, unjoined
     * ones last, and id breaks ties.
     */
    public static class AdminComparator implements Comparator<AliasItemBean> {
        int myTenantId;

        public AdminComparator(int myTenantId) {
            this.myTenantId = myTenantId;
        }

        @Override
        public int compare(AliasItemBean a1, AliasItemBean a2) {
            if (a1.imAdmin != a2.imAdmin) {
                return a1.imAdmin ? -1 : 1;
            } else {
                if (a1.tenant != a2.tenant) {
                    // With myTenantId 5, tenants 5 and 3 put 5 first even though 3 is smaller.
                    if (a1.tenant == myTenantId) {
                        return -1;
                    }
                    if (a2.tenant == myTenantId) {
                        return 1;
                    }
                    return a1.tenant - a2.tenant;
                } else {
                    if (a1.lastJoinTime != a2.lastJoinTime) {
                        // A zero lastJoinTime sorts after any nonzero time.
                        if (a1.lastJoinTime == 0) {
                            return 1;
                        }
                        if (a2.lastJoinTime == 0) {
                            return -1;
                        }
                        return Long.compare(a2.lastJoinTime, a1.lastJoinTime);
                    }
                    return (int) (a1.id - a2.id);
                }
            }
        }
    }

    /**
     * Sorts top-level aliases by id and slots each sub alias in after its parent, with siblings
     * ordered by id.
     */
    public static class ManageComparator implements Comparator<AliasItemBean> {
        @Override
        public int compare(AliasItemBean a1, AliasItemBean a2) {
            if (a1.parent == a2.parent) {
                return (int) (a1.id - a2.id);
            } else if (a1.parent != 0 && a2.parent != 0) {
                return (int) (a1.parent - a2.parent);
            } else if (a1.parent == 0) {
                // Example: parent id 10, its child (parent 10, id 15) and top-level id 12;
                // comparing 10 with the child returns -1, and comparing 12 with the child gives 12
                // - 10 = 2, so the order is 10, 15, 12.
                if (a1.id == a2.parent) {
                    return -1;
                }
                return (int) (a1.id - a2.parent);
            } else if (a2.parent == 0) {
                // Mirror of the branch above, with the sub alias as the first argument.
                if (a2.id == a1.parent) {
                    return 1;
                }
                return (int) (a1.parent - a2.id);
            }
            return 0;
        }
    }
}
