/*
 * Realm proxy for UserInRoomInfo that keeps its four fields (uid, title, roomId, isPermitRoom) in
 * a table row instead of plain Java fields. UserInRoomInfoColumnInfo resolves each field name to a
 * column index once, and realm$injectObjectContext must run before any getter or setter, since it
 * sets columnInfo and proxyState, which every accessor reads. The static helpers describe the
 * expected schema, fill objects from a JSONObject or a JsonReader stream, copy unmanaged objects
 * into a realm, write rows straight through native Table calls, and build detached copies. The
 * identity-map caches passed into these helpers let one call handle the same source object only
 * once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dratavan.xchat_android_core.user.bean.UserInRoomInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public accessor here replaces a plain field access in UserInRoomInfo with a read or write
 * of the current row, so the superclass fields are not what a managed instance reports.
 */
public class com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxy extends UserInRoomInfo
    implements RealmObjectProxy, com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface {

    /**
     * Holds the column index for each of the four fields, looked up by name in the
     * "UserInRoomInfo" schema; a field added to the model needs an index here, in copy and in
     * createExpectedObjectSchemaInfo.
     */
    static final class UserInRoomInfoColumnInfo extends ColumnInfo {
        long uidIndex;
        long titleIndex;
        long roomIdIndex;
        long isPermitRoomIndex;

        /**
         * super(4) sizes the details for exactly the four addColumnDetails calls below; each call
         * uses the same name for the Java field and the column and keeps the index it returns.
         */
        UserInRoomInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UserInRoomInfo");
            this.uidIndex = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.isPermitRoomIndex = addColumnDetails("isPermitRoom", "isPermitRoom", objectSchemaInfo);
        }

        /**
         * Copies every index field from src to dst; leaving a new index out here would keep a
         * stale value in dst after the copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserInRoomInfoColumnInfo src = (UserInRoomInfoColumnInfo) rawSrc;
            final UserInRoomInfoColumnInfo dst = (UserInRoomInfoColumnInfo) rawDst;
            dst.uidIndex = src.uidIndex;
            dst.titleIndex = src.titleIndex;
            dst.roomIdIndex = src.roomIdIndex;
            dst.isPermitRoomIndex = src.isPermitRoomIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every getter and setter reads an index from it, so it
     * must not be null when they run.
     */
    private UserInRoomInfoColumnInfo columnInfo;
    private ProxyState<UserInRoomInfo> proxyState;

    com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxy() {
        proxyState.g();
    }

    /**
     * Runs its body at most once per instance, because a non-null proxyState makes later calls
     * return at once.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The column info in the context is cast to this class's type, so the context must have
        // been prepared for UserInRoomInfo; the four proxyState.a(...) calls then pass context.a,
        // b, d and e into the new state.
        final BaseRealm.RealmObjectContext context = BaseRealm.f_3.get();
        this.columnInfo = (UserInRoomInfoColumnInfo) context.c();
        this.proxyState = new ProxyState<UserInRoomInfo>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public long realmGet$uid() {
        // Each getter calls proxyState.a().e() before reading from the row at the field's column
        // index.
        proxyState.a().e();
        return proxyState.b().getLong(columnInfo.uidIndex);
    }

    /**
     * Each setter has two paths: when proxyState.f() is true the value goes through the row's
     * table with a trailing true argument and is dropped silently if proxyState.c() is false;
     * otherwise proxyState.a().e() runs first and the row is set directly.
     */
    @Override
    public void realmSet$uid(long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.getTable().a(columnInfo.uidIndex, row.getIndex(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().setLong(columnInfo.uidIndex, value);
        }
    }

    @Override
    public String realmGet$title() {
        proxyState.a().e();
        return proxyState.b().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            // A null title takes a separate call on both paths (the three-argument table call, or
            // setNull), since the string setters are only given non-null values.
            if (value == null) {
                row.getTable().a(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.titleIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().setNull(columnInfo.titleIndex);
            } else {
                proxyState.b().setString(columnInfo.titleIndex, value);
            }
        }
    }

    @Override
    public long realmGet$roomId() {
        proxyState.a().e();
        return proxyState.b().getLong(columnInfo.roomIdIndex);
    }

    @Override
    public void realmSet$roomId(long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.getTable().a(columnInfo.roomIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().setLong(columnInfo.roomIdIndex, value);
        }
    }

    @Override
    public int realmGet$isPermitRoom() {
        proxyState.a().e();
        // The column is read as a long and narrowed to int, keeping only the low 32 bits; for
        // example a stored 4294967297 (2^32 + 1) reads back as 1. Values written through the
        // setter below are ints widened to long, so they come back unchanged.
        return (int) proxyState.b().getLong(columnInfo.isPermitRoomIndex);
    }

    @Override
    public void realmSet$isPermitRoom(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.getTable().a(columnInfo.isPermitRoomIndex, row.getIndex(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().setLong(columnInfo.isPermitRoomIndex, value);
        }
    }

    /**
     * The 4 given to the builder matches the four properties added below, in the same order as the
     * column lookups in UserInRoomInfoColumnInfo.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserInRoomInfo", 4, 0);
        builder.a("uid", RealmFieldType.INTEGER, false, false, true);
        // title is the only property whose last flag is false, matching the JSON readers, which
        // accept null for title and throw for the other three.
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("roomId", RealmFieldType.INTEGER, false, false, true);
        builder.a("isPermitRoom", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info by looking the four names up in the given schema; the indexes
     * depend on that schema, not on this class.
     */
    public static UserInRoomInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserInRoomInfoColumnInfo(schemaInfo);
    }

    /**
     * Fields missing from json are left untouched, while a JSON null for uid, roomId or
     * isPermitRoom throws IllegalArgumentException. Values go through the proxy setters, so they
     * take the same write path as ordinary assignments. The update flag does not change what this
     * method does.
     */
    public static UserInRoomInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        UserInRoomInfo obj = realm.a(UserInRoomInfo.class, true, excludeFields);
        final com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface objProxy = (com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) obj;
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            } else {
                // JSONObject.getLong also accepts a numeric string, so "uid":"42" stores 42; a
                // value that cannot be read as a number throws JSONException.
                objProxy.realmSet$uid((long) json.getLong("uid"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("roomId")) {
            if (json.isNull("roomId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
            } else {
                objProxy.realmSet$roomId((long) json.getLong("roomId"));
            }
        }
        if (json.has("isPermitRoom")) {
            if (json.isNull("isPermitRoom")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPermitRoom' to null.");
            } else {
                objProxy.realmSet$isPermitRoom((int) json.getInt("isPermitRoom"));
            }
        }
        return obj;
    }

    /**
     * Fills a new unmanaged UserInRoomInfo from the stream and only hands it to realm.a(obj) at
     * the end, so an exception part way through leaves nothing passed to the realm.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static UserInRoomInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final UserInRoomInfo obj = new UserInRoomInfo();
        final com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface objProxy = (com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) obj;
        reader.beginObject();
        // Keys may come in any order; if a key appears twice, the setter runs twice and the later
        // value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left
                    // sitting on it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
                } else {
                    objProxy.realmSet$uid((long) reader.nextLong());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("roomId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
                } else {
                    objProxy.realmSet$roomId((long) reader.nextLong());
                }
            } else if (name.equals("isPermitRoom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPermitRoom' to null.");
                } else {
                    objProxy.realmSet$isPermitRoom((int) reader.nextInt());
                }
            } else {
                // Unknown keys, nested values included, are skipped whole, so extra JSON
                // properties are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.a(obj);
    }

    /**
     * An object that already has a non-null proxyState.a() is checked first: a mismatched c field
     * throws, and an equal f() string means it is returned as is with no copy. Everything else
     * goes through the cache and then copy.
     */
    public static UserInRoomInfo copyOrUpdate(Realm realm, UserInRoomInfo object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().a() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                        + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.f().equals(realm.f())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f_3.get();
        // The cache maps source objects to the copies already made during this call chain, so the
        // same source passed twice yields one copy, not two.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserInRoomInfo) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new object through realm.a with no excluded fields and copies the four values into
     * it through the proxy setters.
     */
    public static UserInRoomInfo copy(Realm realm, UserInRoomInfo newObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(newObject);
        if (realmObjectProxy != null) {
            return (UserInRoomInfo) realmObjectProxy;
        }

        UserInRoomInfo realmObject = realm.a(UserInRoomInfo.class,
            false, Collections.<String>emptyList());
        // The source is registered before any field is copied, so any lookup of the same source
        // during the copy finds this object instead of making a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        final com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface realmObjectSource = (com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) newObject;
        final com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface realmObjectCopy = (com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$uid(realmObjectSource.realmGet$uid());
        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$roomId(realmObjectSource.realmGet$roomId());
        realmObjectCopy.realmSet$isPermitRoom(realmObjectSource.realmGet$isPermitRoom());
        return realmObject;
    }

    /**
     * Writes one object with native Table calls instead of proxy setters and returns its row
     * index. An object already managed by this realm (same f() string) is not written again; its
     * existing row index is returned.
     */
    public static long insert(Realm realm, UserInRoomInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().f().equals(realm.f())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.c(UserInRoomInfo.class);
        long tableNativePtr = table.getNativePtr();
        UserInRoomInfoColumnInfo columnInfo = (UserInRoomInfoColumnInfo) realm.i().c(UserInRoomInfo.class);
        // The new row is put into the cache before the field writes, keyed by the source object,
        // so callers can map the object to its row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.uidIndex, rowIndex, ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$uid(), false);
        String realmGet$title = ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$title();
        // A null title is skipped, so the new row keeps whatever the title column holds for a
        // fresh row.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$roomId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isPermitRoomIndex, rowIndex, ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$isPermitRoom(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are fetched once and
     * reused for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.c(UserInRoomInfo.class);
        long tableNativePtr = table.getNativePtr();
        UserInRoomInfoColumnInfo columnInfo = (UserInRoomInfoColumnInfo) realm.i().c(UserInRoomInfo.class);
        UserInRoomInfo object = null;
        while (objects.hasNext()) {
            object = (UserInRoomInfo) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator produces one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object already managed by this realm gets its existing row index cached and no
            // new row.
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().a().f().equals(realm.f())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.uidIndex, rowIndex, ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$uid(), false);
            String realmGet$title = ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$roomId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isPermitRoomIndex, rowIndex, ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$isPermitRoom(), false);
        }
    }

    /**
     * Same steps as the single-object insert, except that a null title is written explicitly as
     * null. A row is created for every object not already managed by this realm; no existing row
     * is looked up to update.
     */
    public static long insertOrUpdate(Realm realm, UserInRoomInfo object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().f().equals(realm.f())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.c(UserInRoomInfo.class);
        long tableNativePtr = table.getNativePtr();
        UserInRoomInfoColumnInfo columnInfo = (UserInRoomInfoColumnInfo) realm.i().c(UserInRoomInfo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.uidIndex, rowIndex, ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$uid(), false);
        String realmGet$title = ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // Unlike insert, the title column is set to null explicitly rather than left as it is.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$roomId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isPermitRoomIndex, rowIndex, ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$isPermitRoom(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the cache check and the managed-object shortcut of the
     * batch insert, plus the explicit null write for title.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.c(UserInRoomInfo.class);
        long tableNativePtr = table.getNativePtr();
        UserInRoomInfoColumnInfo columnInfo = (UserInRoomInfoColumnInfo) realm.i().c(UserInRoomInfo.class);
        UserInRoomInfo object = null;
        while (objects.hasNext()) {
            object = (UserInRoomInfo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().a().f().equals(realm.f())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.uidIndex, rowIndex, ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$uid(), false);
            String realmGet$title = ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$roomId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isPermitRoomIndex, rowIndex, ((com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) object).realmGet$isPermitRoom(), false);
        }
    }

    /**
     * Copies a managed object into a plain UserInRoomInfo holding the same four values. With only
     * scalar fields, depth matters only through the limit test and the cache entries.
     */
    public static UserInRoomInfo createDetachedCopy(UserInRoomInfo realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, the result is null; for example currentDepth
        // 1 with maxDepth 0 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        UserInRoomInfo unmanagedObject;
        if (cachedObject != null) {
            // The cached entry's a field is compared with and then set to currentDepth. If an
            // entry stored at depth 2 is met again at depth 3, the cached object is returned as
            // is; met at depth 1, the same object is reused, its depth drops to 1 and its fields
            // are copied again below.
            if(currentDepth >= cachedObject.a) {
                return (UserInRoomInfo) cachedObject.b;
            } else {
                unmanagedObject = (UserInRoomInfo) cachedObject.b ;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new UserInRoomInfo();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        final com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface unmanagedCopy = (com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) unmanagedObject;
        final com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface realmSource = (com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$roomId(realmSource.realmGet$roomId());
        unmanagedCopy.realmSet$isPermitRoom(realmSource.realmGet$isPermitRoom());

        return unmanagedObject;
    }

    /**
     * A call on an invalid object returns "Invalid object" without reading any column. Otherwise
     * it gives text such as UserInRoomInfo =
     * proxy[{uid:7},{title:null},{roomId:12},{isPermitRoom:1}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserInRoomInfo = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        // A null title prints as the text null, so the output never depends on how StringBuilder
        // appends a null String.
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPermitRoom:");
        stringBuilder.append(realmGet$isPermitRoom());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Mixes the same three values that equals compares, the string from proxyState.a().f(), the
     * string from the row's table g() and the row index, so objects that are equal also hash
     * equal.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().f();
        String tableName = proxyState.b().getTable().g();
        long rowIndex = proxyState.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR of its high and low halves; for example
        // 4294967299 (2^32 + 3) gives 2^32 + 2, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality is by position, not by field values: two proxies of this exact class are equal when
     * path, tableName and row index all match, even if they are distinct Java objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass instead of instanceof, so an unmanaged UserInRoomInfo is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxy aUserInRoomInfo = (com_dratavan_xchat_android_core_user_bean_UserInRoomInfoRealmProxy)o;

        String path = proxyState.a().f();
        String otherPath = aUserInRoomInfo.proxyState.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().g();
        String otherTableName = aUserInRoomInfo.proxyState.b().getTable().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().getIndex() != aUserInRoomInfo.proxyState.b().getIndex()) return false;

        return true;
    }

    /**
     * The returned name must stay the same as the "UserInRoomInfo" used in the column lookup and
     * the schema builder.
     */
    public static String getSimpleClassName() {
        return "UserInRoomInfo";
    }

}
