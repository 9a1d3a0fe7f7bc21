// Stand-in for the meeting service's backend (accounts, tenants, rooms, billing, files), for tests and the start command.
package stubs.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubs.engine.MeetingEngine;

/**
 * The in-memory state and the endpoints. {@link #handle} takes a path below /api/v1 and the JSON
 * body, and answers with the envelope's code, msg and data. Codes are the ones the app names
 * (exception.SomoErrorCode, config.SMConfig.Res): 0 success, 1001 no such user, 1002 wrong
 * password or sign-in code, 1003/1004 invalid/expired cookie, 2xxx rooms, 3000 no permission.
 */
final class BackendService {

    static final int OK = 0;
    /** TenantManagePresenter reads 2 from /udb/user/query/{mobile,email} as "no such user". */
    static final int USER_NOT_FOUND = 2;
    static final int BAD_REQUEST = 400;
    static final int FORBIDDEN = 403;
    static final int NOT_FOUND = 404;
    static final int UDB_NOT_EXIST = 1001;
    static final int UDB_PASSWORD = 1002;
    static final int UDB_INVALID_COOKIE = 1003;
    static final int UDB_EXPIRE_COOKIE = 1004;
    static final int VMT_USER_NOT_EXIST = 2006;
    static final int VMT_NO_PERMISSION = 2007;
    static final int VMT_NOT_PAID = 2008;
    static final int VMT_INVALID_ROLE = 2010;
    static final int VMT_INVALID_TENANT = 2012;
    static final int VMT_ALIAS_LIMIT = 2013;
    static final int VMT_ALIAS_INVALID = 2014;
    static final int PERMISSION_DENIED = 3000;

    private static final long CODE_LIFETIME = 5 * 60 * 1000L;
    private static final long COOKIE_LIFETIME = 30L * 24 * 60 * 60 * 1000;
    /** A cookie replaced by /udb/auth stays usable this long, for requests already on their way. */
    private static final long COOKIE_GRACE = 5 * 60 * 1000L;
    private static final int MAX_SUB_ALIASES = 99;
    private static final int USER_LIMIT = 25;

    /** One answer: the envelope's code, msg and data (data may be null). */
    static final class Reply {
        final int code;
        final String msg;
        final JsonElement data;

        Reply(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private static final class Failure extends Exception {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Account {
        long id;
        int type = 2;
        String name;
        String mobile;
        String email;
        String passport;
        String device;
        String password;
        String avatar;
        int tenant;
        int role;
        int status = 3;
        long cts;
        boolean signedIn;
    }

    private static final class Session {
        long uid;
        int dt;
        long expires;
    }

    private static final class Tenant {
        int id;
        String name;
        String tc;
        int scale;
        final Map<String, Long> inviteCodes = new HashMap<>();
    }

    private static final class Alias {
        long id;
        long uid;
        long parent;
        long creator;
        String code;
        String name;
        String password;
    }

    private static final class PendingCode {
        String code;
        long expires;
    }

    private static final class StoredFile {
        String name;
        byte[] bytes;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, Tenant> tenants = new LinkedHashMap<>();
    private final Map<Long, Alias> aliases = new LinkedHashMap<>();
    private final Map<String, PendingCode> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Long> qrCodes = new HashMap<>();
    private final Map<Long, Set<Long>> raisedHands = new HashMap<>();
    private final Map<Long, StoredFile> files = new HashMap<>();
    private JsonObject newestVersion;
    private long nextUid;
    private int nextTenant;
    private long nextAlias;
    private long nextFile;

    BackendService() {
        reset();
    }

    synchronized void reset() {
        accounts.clear();
        sessions.clear();
        tenants.clear();
        aliases.clear();
        pendingCodes.clear();
        lastCodes.clear();
        qrCodes.clear();
        raisedHands.clear();
        files.clear();
        newestVersion = null;
        nextUid = 10001;
        nextTenant = 1;
        nextAlias = 1001;
        nextFile = 1;
    }

    // ------------------------------------------------------------------ test and start-command API

    synchronized String lastCode(String mobileOrEmail) {
        return lastCodes.get(mobileOrEmail);
    }

    synchronized void setNewestVersion(int build, String version, String url, String desc) {
        if (build <= 0) {
            newestVersion = null;
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("build", build);
        o.addProperty("version", version);
        o.addProperty("url", url);
        o.addProperty("desc", desc);
        o.addProperty("force", false);
        newestVersion = o;
    }

    synchronized String newQrCode() {
        String code;
        do {
            code = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        } while (qrCodes.containsKey(code));
        qrCodes.put(code, 0L);
        return code;
    }

    synchronized long qrCodeConfirmedBy(String code) {
        Long uid = qrCodes.get(code);
        return uid == null ? 0 : uid;
    }

    synchronized long addDevice(int tenant, String serial) {
        Account a = new Account();
        a.id = nextUid++;
        a.type = 1;
        a.device = serial;
        a.passport = serial;
        a.tenant = tenant;
        a.cts = now();
        accounts.put(a.id, a);
        return a.id;
    }

    synchronized BackendStub.Room room(String code) {
        Alias x = code == null ? null : aliasByCode(code);
        return x == null ? null : new BackendStub.Room(x.code, x.password, x.uid, x.name);
    }

    synchronized byte[] file(long id) {
        StoredFile f = files.get(id);
        return f == null ? null : f.bytes;
    }

    synchronized String fileName(long id) {
        StoredFile f = files.get(id);
        return f == null ? null : f.name;
    }

    // ------------------------------------------------------------------ dispatch

    /**
     * @param path the part after /api/v1, e.g. /udb/auth
     * @param host the host the request named, used for URLs handed back (uploaded files)
     * @return the answer, or null for a path no endpoint serves
     */
    synchronized Reply handle(String path, JsonObject body, String host) {
        try {
            JsonElement data = dispatch(path, body, host);
            if (data == NO_ENDPOINT) {
                return null;
            }
            return new Reply(OK, "success", data);
        } catch (Failure f) {
            return new Reply(f.code, f.getMessage(), null);
        }
    }

    private static final JsonElement NO_ENDPOINT = new JsonPrimitive("no endpoint");

    private JsonElement dispatch(String path, JsonObject b, String host) throws Failure {
        switch (path) {
            // ---- accounts
            case "/udb/login/mobile/code":
                return sendSignInCode("mobile", b);
            case "/udb/login/email/code":
                return sendSignInCode("email", b);
            case "/udb/login/mobile":
                return signInWithCode("mobile", b);
            case "/udb/login/email":
                return signInWithCode("email", b);
            case "/udb/login":
                return loginByAccount(b);
            case "/udb/login/partner":
                return partnerLogin(b);
            case "/udb/auth":
                return renewCookie(b);
            case "/udb/login/qrcode/confirm":
                return confirmQrCode(b);
            case "/udb/password/reset":
                return resetPassword(b);
            case "/udb/password/forget":
                return forgetPassword(b);
            case "/udb/password/forget/verify":
                return forgetPasswordVerify(b);
            case "/udb/password/forget/reset":
                return forgetPasswordReset(b);
            // ---- users
            case "/udb/uinfo/query":
                return queryUInfos(b);
            case "/udb/uinfo/name/set":
                return setName(b);
            case "/udb/uinfo/avarter/set":
                return setAvatar(b);
            case "/udb/user/list":
                return contactList(b);
            case "/udb/user/query":
                return queryUsers(b);
            case "/udb/user/query/mobile":
                return queryUserBy("mobile", b);
            case "/udb/user/query/email":
                return queryUserBy("email", b);
            case "/udb/device/name/set":
                return setDeviceName(b);
            // ---- tenants
            case "/udb/tenant/add":
                return addTenant(b);
            case "/udb/tenant/set/name":
                return setTenantName(b);
            case "/udb/tenant/set/scale":
                return setTenantScale(b);
            case "/udb/tenant/set/role":
                return setTenantRole(b);
            case "/udb/tenant/invite/code":
                return inviteCode(b);
            case "/udb/tenant/invite/join":
                return joinTenant(b);
            case "/udb/tenant/user/add":
                return addTenantUser(b);
            case "/udb/tenant/user/remove":
                return removeTenantUser(b);
            case "/udb/tenant/user/leave":
                return leaveTenant(b);
            // ---- rooms (aliases) and hands
            case "/vmt/alias/list":
                return aliasList(b);
            case "/vmt/alias/query":
                return queryAlias(b);
            case "/vmt/alias/query/password":
                return queryAliasPassword(b);
            case "/vmt/alias/sub/add":
                return addSubAlias(b);
            case "/vmt/alias/set/name":
                return renameAlias(b);
            case "/vmt/alias/set/password":
                return setAliasPassword(b);
            case "/vmt/alias/set/admin":
                return setAliasAdmin(b);
            case "/vmt/hand/request":
                return handRequest(b);
            case "/vmt/hand/approve":
                return handApprove(b);
            // ---- billing: nothing is ever paid here
            case "/billing/check":
                auth(b, "uid");
                return object("valid", false);
            case "/billing/user/list/active":
            case "/billing/tenant/list/active":
                auth(b, "uid");
                JsonObject bills = new JsonObject();
                bills.add("bills", new JsonArray());
                return bills;
            case "/billing/wxpay/query":
                auth(b, "uid");
                throw new Failure(VMT_NOT_PAID, "order " + str(b, "client_order") + " is not paid");
            // ---- files, logs, statistics, updates
            case "/file/image/upload":
                return uploadImage(b, host);
            case "/file/log/upload":
                auth(b, "uid");
                // The uploaded log is not stored here: the stub prints its name and length and
                // drops the body, so nothing uploaded can be read back.
                log("log upload " + str(b, "name") + " (" + len(str(b, "body")) + " base64 chars) for meeting " + lng(b, "mid"));
                return null;
            case "/device/report":
                log("statistics report from device " + str(b, "device") + " (" + len(str(b, "data")) + " base64 chars)");
                return null;
            case "/version/check":
                auth(b, "uid");
                if (newestVersion != null && newestVersion.get("build").getAsInt() > (int) lng(b, "build")) {
                    return newestVersion.deepCopy();
                }
                return null;
            default:
                break;
        }
        if (path.matches("/udb/uinfo/\\d+")) {
            auth(b, "uid");
            return uinfo(account(Long.parseLong(path.substring("/udb/uinfo/".length()))));
        }
        if (path.matches("/udb/tenant/\\d+")) {
            Tenant t = tenants.get(Integer.parseInt(path.substring("/udb/tenant/".length())));
            if (t == null) {
                throw new Failure(VMT_INVALID_TENANT, "no such tenant");
            }
            return tenantJson(t);
        }
        return NO_ENDPOINT;
    }

    // ------------------------------------------------------------------ sign-in and sessions

    private JsonElement sendSignInCode(String kind, JsonObject b) throws Failure {
        String address = required(b, kind);
        String code = issueCode("login:" + kind + ":" + address, address);
        // This stub sends no SMS or mail. It only prints the code to standard output and keeps it
        // for lastCode, while the real service has to deliver the code to the address for the
        // sign-in to work.
        log("sign-in code for " + address + ": " + code + " (by " + ("mobile".equals(kind) ? "SMS" : "mail") + ")");
        return object(kind, address);
    }

    private JsonElement signInWithCode(String kind, JsonObject b) throws Failure {
        String address = required(b, kind);
        takeCode("login:" + kind + ":" + address, str(b, "code"));
        Account a = "mobile".equals(kind) ? byMobile(address) : byEmail(address);
        if (a == null) {
            a = newAccount("mobile".equals(kind) ? address : null, "mobile".equals(kind) ? null : address);
        }
        boolean isNew = !a.signedIn;
        a.signedIn = true;
        a.status = 0;
        return loginResult(a, b.has("dt") ? (int) lng(b, "dt") : 1, str(b, "device"), isNew);
    }

    private JsonElement loginByAccount(JsonObject b) throws Failure {
        String account = required(b, "account");
        Account a = byMobile(account);
        if (a == null) {
            a = byEmail(account);
        }
        if (a == null) {
            for (Account x : accounts.values()) {
                if (account.equals(x.passport)) {
                    a = x;
                }
            }
        }
        if (a == null) {
            throw new Failure(UDB_NOT_EXIST, "no such account");
        }
        if (a.password == null || !a.password.equals(str(b, "password"))) {
            throw new Failure(UDB_PASSWORD, "wrong account or password");
        }
        a.signedIn = true;
        a.status = 0;
        return loginResult(a, b.has("dt") ? (int) lng(b, "dt") : 1, str(b, "device"), false);
    }

    /**
     * The SDK's partner login checks a host app's key and secret, like a licence server. This
     * stand-in has no partner keys to accept, so it refuses every request.
     */
    private JsonElement partnerLogin(JsonObject b) throws Failure {
        log("partner login refused for appkey " + str(b, "appkey"));
        throw new Failure(FORBIDDEN, "partner appkey/secret not accepted");
    }

    private JsonElement renewCookie(JsonObject b) throws Failure {
        Account a = auth(b, "uid");
        Session old = sessions.get(str(b, "cookie"));
        old.expires = Math.min(old.expires, now() + COOKIE_GRACE);
        String cookie = newSession(a.id, old.dt);
        JsonObject o = new JsonObject();
        o.addProperty("cookie", cookie);
        o.addProperty("dt", old.dt);
        o.addProperty("uid", a.id);
        o.addProperty("stamp", now());
        return o;
    }

    private JsonElement confirmQrCode(JsonObject b) throws Failure {
        Account a = auth(b, "uid");
        String code = str(b, "code");
        Long state = code == null ? null : qrCodes.get(code);
        if (state == null || state != 0L) {
            throw new Failure(UDB_NOT_EXIST, "no such QR code or already used");
        }
        qrCodes.put(code, a.id);
        log("QR code " + code + " confirmed by " + a.id);
        return new JsonObject();
    }

    private JsonElement resetPassword(JsonObject b) throws Failure {
        Account a = auth(b, "uid");
        String newPassword = required(b, "newPassword");
        // The signed-in uid with its cookie may set a new password without the old one (the app
        // sends ""); an old password that is given must match.
        String oldPassword = str(b, "oldPassword");
        if (a.password != null && oldPassword != null && !oldPassword.isEmpty() && !a.password.equals(oldPassword)) {
            throw new Failure(UDB_PASSWORD, "wrong password");
        }
        a.password = newPassword;
        return null;
    }

    private JsonElement forgetPassword(JsonObject b) throws Failure {
        String mobile = required(b, "mobile");
        if (byMobile(mobile) == null) {
            throw new Failure(UDB_NOT_EXIST, "no such account");
        }
        String code = issueCode("forget:" + mobile, mobile);
        // As with sign-in codes, the reset code is only printed and kept for lastCode; no SMS goes
        // out from this stub.
        log("password reset code for " + mobile + ": " + code + " (by SMS)");
        return null;
    }

    private JsonElement forgetPasswordVerify(JsonObject b) throws Failure {
        String mobile = required(b, "mobile");
        PendingCode p = pendingCodes.get("forget:" + mobile);
        if (p == null || p.expires < now() || !p.code.equals(str(b, "code"))) {
            throw new Failure(UDB_PASSWORD, "wrong or expired code");
        }
        return null;
    }

    private JsonElement forgetPasswordReset(JsonObject b) throws Failure {
        String mobile = required(b, "mobile");
        String newPassword = required(b, "newPassword");
        takeCode("forget:" + mobile, str(b, "code"));
        Account a = byMobile(mobile);
        if (a == null) {
            throw new Failure(UDB_NOT_EXIST, "no such account");
        }
        a.password = newPassword;
        return null;
    }

    private JsonObject loginResult(Account a, int dt, String device, boolean isNew) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", a.id);
        o.addProperty("cookie", newSession(a.id, dt));
        o.addProperty("stamp", now());
        o.addProperty("dt", dt);
        o.addProperty("tenant", a.tenant);
        o.addProperty("role", a.role);
        o.addProperty("device", device != null ? device : a.device);
        o.addProperty("name", a.name);
        o.addProperty("account", a.passport);
        o.addProperty("mobile", a.mobile);
        o.addProperty("email", a.email);
        o.addProperty("passport", a.passport);
        o.addProperty("type", a.type);
        o.addProperty("isNewUser", isNew);
        return o;
    }

    private String newSession(long uid, int dt) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String cookie = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        Session s = new Session();
        s.uid = uid;
        s.dt = dt;
        s.expires = now() + COOKIE_LIFETIME;
        sessions.put(cookie, s);
        return cookie;
    }

    /** Checks uid (or admin), cookie: 1003 for a cookie not issued to that user, 1004 for an expired one. */
    private Account auth(JsonObject b, String uidKey) throws Failure {
        String cookie = str(b, "cookie");
        Session s = cookie == null ? null : sessions.get(cookie);
        if (s == null || s.uid != lng(b, uidKey) || !accounts.containsKey(s.uid)) {
            throw new Failure(UDB_INVALID_COOKIE, "invalid cookie");
        }
        if (s.expires < now()) {
            throw new Failure(UDB_EXPIRE_COOKIE, "expired cookie");
        }
        return accounts.get(s.uid);
    }

    private String issueCode(String key, String address) {
        PendingCode p = new PendingCode();
        p.code = String.format("%06d", random.nextInt(1000000));
        p.expires = now() + CODE_LIFETIME;
        pendingCodes.put(key, p);
        lastCodes.put(address, p.code);
        return p.code;
    }

    private void takeCode(String key, String code) throws Failure {
        PendingCode p = pendingCodes.get(key);
        if (p == null || p.expires < now() || !p.code.equals(code)) {
            throw new Failure(UDB_PASSWORD, "wrong or expired code");
        }
        pendingCodes.remove(key);
    }

    private Account newAccount(String mobile, String email) {
        Account a = new Account();
        a.id = nextUid++;
        a.mobile = mobile;
        a.email = email;
        a.passport = mobile != null ? mobile : email;
        a.cts = now();
        accounts.put(a.id, a);
        // Every user has a main room, with a 6-digit code; its sub-rooms add two digits.
        Alias main = new Alias();
        main.id = nextAlias++;
        main.uid = a.id;
        main.creator = a.id;
        String code;
        do {
            code = String.valueOf(100000 + random.nextInt(900000));
        } while (aliasByCode(code) != null);
        main.code = code;
        main.name = a.passport;
        aliases.put(main.id, main);
        return a;
    }

    // ------------------------------------------------------------------ users

    private JsonElement queryUInfos(JsonObject b) throws Failure {
        Account me = auth(b, "uid");
        JsonArray list = new JsonArray();
        for (long uid : longs(b, "uids")) {
            Account a = accounts.get(uid);
            list.add(a != null ? uinfo(a) : object("uid", uid));
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", me.id);
        o.addProperty("seq", lng(b, "seq"));
        o.add("uinfos", list);
        return o;
    }

    private JsonElement setName(JsonObject b) throws Failure {
        Account a = auth(b, "uid");
        a.name = required(b, "name");
        return uinfo(a);
    }

    private JsonElement setAvatar(JsonObject b) throws Failure {
        Account a = auth(b, "uid");
        a.avatar = required(b, "avarter");
        return uinfo(a);
    }

    private JsonElement contactList(JsonObject b) throws Failure {
        Account me = auth(b, "uid");
        int tenant = (int) lng(b, "tenant");
        JsonArray list = new JsonArray();
        if (tenant == 0) {
            return list;
        }
        if (tenant != me.tenant) {
            throw new Failure(PERMISSION_DENIED, "not a member of this tenant");
        }
        for (Account a : accounts.values()) {
            if (a.tenant == tenant) {
                JsonObject o = udb(a);
                o.addProperty("avarter", a.avatar);
                o.addProperty("tenantName", tenantName(a));
                list.add(o);
            }
        }
        return list;
    }

    private JsonElement queryUsers(JsonObject b) throws Failure {
        Account me = auth(b, "uid");
        JsonArray users = new JsonArray();
        for (long uid : longs(b, "uids")) {
            Account a = accounts.get(uid);
            if (a != null) {
                users.add(udb(a));
            }
        }
        if (users.size() == 0) {
            throw new Failure(UDB_NOT_EXIST, "no such user");
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", me.id);
        o.addProperty("seq", lng(b, "seq"));
        o.add("users", users);
        return o;
    }

    private JsonElement queryUserBy(String kind, JsonObject b) throws Failure {
        auth(b, "uid");
        String address = required(b, kind);
        Account a = "mobile".equals(kind) ? byMobile(address) : byEmail(address);
        if (a == null) {
            throw new Failure(USER_NOT_FOUND, "user not exist");
        }
        return udb(a);
    }

    /** A tenant admin names a member (a device or a user) of the tenant. */
    private JsonElement setDeviceName(JsonObject b) throws Failure {
        Account admin = tenantAdmin(b);
        Account target = memberOf(admin.tenant, lng(b, "uid"));
        target.name = required(b, "name");
        return null;
    }

    // ------------------------------------------------------------------ tenants

    private JsonElement addTenant(JsonObject b) throws Failure {
        Account a = auth(b, "admin");
        String name = required(b, "name");
        if (a.tenant != 0) {
            throw new Failure(PERMISSION_DENIED, "already in a tenant");
        }
        Tenant t = new Tenant();
        t.id = nextTenant++;
        t.name = name;
        t.scale = (int) lng(b, "scale");
        String tc;
        do {
            tc = String.valueOf(100000 + random.nextInt(900000));
        } while (tenantByTc(tc) != null);
        t.tc = tc;
        tenants.put(t.id, t);
        a.tenant = t.id;
        a.role = 1;
        return tenantJson(t);
    }

    private JsonElement setTenantName(JsonObject b) throws Failure {
        Tenant t = tenants.get(tenantAdmin(b).tenant);
        t.name = required(b, "name");
        return tenantJson(t);
    }

    private JsonElement setTenantScale(JsonObject b) throws Failure {
        Tenant t = tenants.get(tenantAdmin(b).tenant);
        t.scale = (int) lng(b, "scale");
        return tenantJson(t);
    }

    private JsonElement setTenantRole(JsonObject b) throws Failure {
        Account admin = tenantAdmin(b);
        Account target = memberOf(admin.tenant, lng(b, "uid"));
        int role = (int) lng(b, "role");
        if (role != 0 && role != 1 && role != 2) {
            throw new Failure(VMT_INVALID_ROLE, "invalid role");
        }
        target.role = role;
        return tenantJson(tenants.get(admin.tenant));
    }

    private JsonElement inviteCode(JsonObject b) throws Failure {
        Tenant t = tenants.get(tenantAdmin(b).tenant);
        long expire = lng(b, "expire");
        String code = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
        code = code.substring(0, Math.min(8, code.length()));
        t.inviteCodes.put(code, expire > 0 ? now() + expire * 1000 : Long.MAX_VALUE);
        return object("code", code);
    }

    private JsonElement joinTenant(JsonObject b) throws Failure {
        Account a = auth(b, "uid");
        Tenant t = tenants.get((int) lng(b, "tenant"));
        if (t == null) {
            throw new Failure(VMT_INVALID_TENANT, "no such tenant");
        }
        Long expires = t.inviteCodes.get(str(b, "code"));
        if (expires == null || expires < now()) {
            throw new Failure(FORBIDDEN, "wrong or expired invite code");
        }
        a.tenant = t.id;
        a.role = 0;
        return udb(a);
    }

    /** By uid, or by mobile/email; an unknown mobile/email gets an account that signs in later. */
    private JsonElement addTenantUser(JsonObject b) throws Failure {
        Account admin = tenantAdmin(b);
        Account target;
        long uid = lng(b, "uid");
        if (uid != 0) {
            target = account(uid);
        } else {
            String mobile = str(b, "mobile");
            String email = str(b, "email");
            target = mobile != null ? byMobile(mobile) : null;
            if (target == null && email != null) {
                target = byEmail(email);
            }
            if (target == null) {
                if (mobile == null && email == null) {
                    throw new Failure(BAD_REQUEST, "uid, mobile or email required");
                }
                target = newAccount(mobile, email);
            }
        }
        target.tenant = admin.tenant;
        target.role = 0;
        return udb(target);
    }

    private JsonElement removeTenantUser(JsonObject b) throws Failure {
        Account admin = tenantAdmin(b);
        Account target = memberOf(admin.tenant, lng(b, "uid"));
        target.tenant = 0;
        target.role = 0;
        return udb(target);
    }

    private JsonElement leaveTenant(JsonObject b) throws Failure {
        Account a = auth(b, "uid");
        if (a.tenant == 0) {
            throw new Failure(VMT_INVALID_TENANT, "not in a tenant");
        }
        a.tenant = 0;
        a.role = 0;
        return udb(a);
    }

    private Account tenantAdmin(JsonObject b) throws Failure {
        Account a = auth(b, "admin");
        if (a.tenant <= 0 || (a.role != 1 && a.role != 2) || !tenants.containsKey(a.tenant)) {
            throw new Failure(PERMISSION_DENIED, "not a tenant admin");
        }
        return a;
    }

    private Account memberOf(int tenant, long uid) throws Failure {
        Account a = account(uid);
        if (a.tenant != tenant) {
            throw new Failure(PERMISSION_DENIED, "user is not in this tenant");
        }
        return a;
    }

    // ------------------------------------------------------------------ rooms (aliases)

    private JsonElement aliasList(JsonObject b) throws Failure {
        Account me = auth(b, "uid");
        long parent = lng(b, "parent");
        JsonArray self = new JsonArray();
        JsonArray tenantItems = new JsonArray();
        JsonArray children = new JsonArray();
        Set<Long> parents = new HashSet<>();
        if (parent != 0) {
            parents.add(parent);
        }
        for (Alias x : aliases.values()) {
            if (x.uid == me.id) {
                self.add(aliasJson(x));
                if (parent == 0 && x.parent == 0) {
                    parents.add(x.id);
                }
            }
            if (me.tenant > 0 && tenantOf(x) == me.tenant) {
                tenantItems.add(aliasJson(x));
            }
        }
        for (Alias x : aliases.values()) {
            if (parents.contains(x.parent)) {
                children.add(aliasJson(x));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", me.id);
        o.addProperty("parent", parent);
        o.addProperty("dt", sessions.get(str(b, "cookie")).dt);
        o.add("selfItems", self);
        o.add("tenantItems", tenantItems);
        o.add("children", children);
        o.add("manageItems", new JsonArray());
        o.add("favorateItems", new JsonArray());
        return o;
    }

    /** By room code, or by a user's mobile number (that user's main room). */
    private JsonElement queryAlias(JsonObject b) throws Failure {
        auth(b, "uid");
        String code = required(b, "alias");
        Alias x = aliasByCode(code);
        if (x == null) {
            Account owner = byMobile(code);
            if (owner != null) {
                for (Alias y : aliases.values()) {
                    if (y.parent == 0 && y.creator == owner.id) {
                        x = y;
                    }
                }
            }
        }
        if (x == null) {
            throw new Failure(VMT_ALIAS_INVALID, "no such room");
        }
        return aliasJson(x);
    }

    private JsonElement queryAliasPassword(JsonObject b) throws Failure {
        auth(b, "uid");
        Alias x = alias(lng(b, "aid"));
        return object("password", x.password == null ? "" : x.password);
    }

    private JsonElement addSubAlias(JsonObject b) throws Failure {
        Account me = auth(b, "uid");
        String name = required(b, "name");
        Alias parent = alias(lng(b, "parent"));
        if (parent.parent != 0) {
            throw new Failure(VMT_ALIAS_INVALID, "a sub-room has no sub-rooms");
        }
        if (!canManage(me, parent)) {
            throw new Failure(VMT_NO_PERMISSION, "no permission");
        }
        Set<String> used = new LinkedHashSet<>();
        for (Alias x : aliases.values()) {
            if (x.parent == parent.id) {
                used.add(x.code);
            }
        }
        String code = null;
        for (int i = 1; i <= MAX_SUB_ALIASES && code == null; i++) {
            String c = parent.code + String.format("%02d", i);
            if (!used.contains(c)) {
                code = c;
            }
        }
        if (code == null) {
            throw new Failure(VMT_ALIAS_LIMIT, "sub-room limit reached");
        }
        Alias x = new Alias();
        x.id = nextAlias++;
        x.uid = me.id;
        x.parent = parent.id;
        x.creator = parent.creator;
        x.code = code;
        x.name = name;
        aliases.put(x.id, x);
        return aliasJson(x);
    }

    private JsonElement renameAlias(JsonObject b) throws Failure {
        Alias x = managedAlias(b);
        x.name = required(b, "name");
        return aliasJson(x);
    }

    private JsonElement setAliasPassword(JsonObject b) throws Failure {
        Alias x = managedAlias(b);
        String password = str(b, "password");
        x.password = password == null || password.isEmpty() ? null : password;
        return aliasJson(x);
    }

    private JsonElement setAliasAdmin(JsonObject b) throws Failure {
        Alias x = managedAlias(b);
        long uid = lng(b, "uid");
        // uid 0: the room has no admin
        if (uid != 0 && !accounts.containsKey(uid)) {
            throw new Failure(VMT_USER_NOT_EXIST, "no such user");
        }
        x.uid = uid;
        return null;
    }

    private Alias managedAlias(JsonObject b) throws Failure {
        Account me = auth(b, "admin");
        Alias x = alias(lng(b, "aid"));
        if (!canManage(me, x)) {
            throw new Failure(VMT_NO_PERMISSION, "no permission");
        }
        return x;
    }

    /** The room's admin, the admin of its parent room, or an admin of the tenant it belongs to. */
    private boolean canManage(Account a, Alias x) {
        if (x.uid == a.id) {
            return true;
        }
        Alias parent = aliases.get(x.parent);
        if (parent != null && parent.uid == a.id) {
            return true;
        }
        return a.tenant > 0 && (a.role == 1 || a.role == 2) && tenantOf(x) == a.tenant;
    }

    /** A room belongs to the tenant its main room's owner is in. */
    private int tenantOf(Alias x) {
        Account creator = accounts.get(x.creator);
        return creator == null ? 0 : creator.tenant;
    }

    private Alias alias(long id) throws Failure {
        Alias x = aliases.get(id);
        if (x == null) {
            throw new Failure(VMT_ALIAS_INVALID, "no such room");
        }
        return x;
    }

    private Alias aliasByCode(String code) {
        for (Alias x : aliases.values()) {
            if (x.code.equals(code)) {
                return x;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ hands

    private JsonElement handRequest(JsonObject b) throws Failure {
        Account a = auth(b, "uid");
        long mid = lng(b, "mid");
        int action = (int) lng(b, "action");
        Set<Long> hands = raisedHands.computeIfAbsent(mid, k -> new LinkedHashSet<>());
        if (action == 1) {
            hands.add(a.id);
        } else if (action == 2) {
            hands.remove(a.id);
        } else {
            throw new Failure(BAD_REQUEST, "action must be 1 or 2");
        }
        // the meeting servers push the hand to everyone in the meeting (events 70 and 72)
        MeetingEngine.handEvent(mid, a.id, action);
        return null;
    }

    /** Action 3 approves and 4 rejects the peer's hand; peer 0 with 4 lowers every hand. */
    private JsonElement handApprove(JsonObject b) throws Failure {
        auth(b, "uid");
        long mid = lng(b, "mid");
        long peer = lng(b, "peer");
        int action = (int) lng(b, "action");
        if (action != 3 && action != 4) {
            throw new Failure(BAD_REQUEST, "action must be 3 or 4");
        }
        Set<Long> hands = raisedHands.computeIfAbsent(mid, k -> new LinkedHashSet<>());
        // the meeting servers push the answer to everyone in the meeting (events 71 and 72)
        if (peer == 0 && action == 4) {
            List<Long> lowered = new ArrayList<>(hands);
            hands.clear();
            for (Long uid : lowered) {
                MeetingEngine.handEvent(mid, uid, action);
            }
        } else {
            hands.remove(peer);
            MeetingEngine.handEvent(mid, peer, action);
        }
        return null;
    }

    // ------------------------------------------------------------------ files

    private JsonElement uploadImage(JsonObject b, String host) throws Failure {
        auth(b, "uid");
        String name = required(b, "name");
        StoredFile f = new StoredFile();
        f.name = name;
        try {
            f.bytes = Base64.getDecoder().decode(required(b, "body"));
        } catch (IllegalArgumentException e) {
            throw new Failure(BAD_REQUEST, "body is not base64");
        }
        long id = nextFile++;
        files.put(id, f);
        String safeName = name.replaceAll("[^A-Za-z0-9._-]", "_");
        return object("url", "https://" + host + "/api/v1/file/image/" + id + "/" + safeName);
    }

    // ------------------------------------------------------------------ JSON shapes

    /** net.bean.UInfoItemBean */
    private JsonObject uinfo(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", a.id);
        o.addProperty("tenant", a.tenant);
        o.addProperty("role", a.role);
        o.addProperty("name", a.name);
        o.addProperty("type", a.type);
        o.addProperty("mobile", a.mobile);
        o.addProperty("email", a.email);
        o.addProperty("passport", a.passport);
        o.addProperty("device", a.device);
        o.addProperty("tenantName", tenantName(a));
        o.addProperty("avarter", a.avatar);
        return o;
    }

    /** net.bean.UdbItemBean */
    private JsonObject udb(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("type", a.type);
        o.addProperty("name", a.name);
        o.addProperty("role", a.role);
        o.addProperty("status", a.status);
        o.addProperty("mobile", a.mobile);
        o.addProperty("passport", a.passport);
        o.addProperty("device", a.device);
        o.addProperty("email", a.email);
        o.addProperty("tenant", a.tenant);
        o.addProperty("cts", a.cts);
        return o;
    }

    /** net.bean.tenant.TenantItemBean */
    private JsonObject tenantJson(Tenant t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("tc", t.tc);
        o.addProperty("scale", t.scale);
        return o;
    }

    /** net.bean.alias.AliasItemBean; the password itself only comes from /vmt/alias/query/password. */
    private JsonObject aliasJson(Alias x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("code", x.code);
        o.addProperty("name", x.name);
        o.addProperty("status", 0);
        o.addProperty("uid", x.uid);
        o.addProperty("has_password", x.password != null);
        o.addProperty("tenant", tenantOf(x));
        o.addProperty("ulimit", USER_LIMIT);
        o.addProperty("parent", x.parent);
        return o;
    }

    private String tenantName(Account a) {
        Tenant t = tenants.get(a.tenant);
        return t == null ? null : t.name;
    }

    // ------------------------------------------------------------------ helpers

    private Account account(long uid) throws Failure {
        Account a = accounts.get(uid);
        if (a == null) {
            throw new Failure(UDB_NOT_EXIST, "no such user");
        }
        return a;
    }

    private Account byMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (mobile.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    private Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (email.equalsIgnoreCase(a.email == null ? "" : a.email)) {
                return a;
            }
        }
        return null;
    }

    private Tenant tenantByTc(String tc) {
        for (Tenant t : tenants.values()) {
            if (t.tc.equals(tc)) {
                return t;
            }
        }
        return null;
    }

    private static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else {
            o.addProperty(key, value == null ? null : value.toString());
        }
        return o;
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String required(JsonObject b, String key) throws Failure {
        String s = str(b, key);
        if (s == null || s.trim().isEmpty()) {
            throw new Failure(BAD_REQUEST, key + " required");
        }
        return s.trim();
    }

    /** A number, or a string holding one (the SDK sends its uid as a string); 0 when absent. */
    private static long lng(JsonObject b, String key) {
        try {
            String s = str(b, key);
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<Long> longs(JsonObject b, String key) {
        List<Long> list = new ArrayList<>();
        JsonElement e = b.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                try {
                    list.add(x.getAsLong());
                } catch (RuntimeException ignored) {
                    // not a number: skipped
                }
            }
        }
        return list;
    }

    private static int len(String s) {
        return s == null ? 0 : s.length();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    static void log(String line) {
        System.out.println("[stub-backend] " + line);
    }
}
