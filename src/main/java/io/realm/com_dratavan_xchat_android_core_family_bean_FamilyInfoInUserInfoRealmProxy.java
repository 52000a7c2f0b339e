/*
 * Maps the FamilyInfoInUserInfo model onto a Realm table of four string columns, and moves its
 * values between plain objects, JSON and table rows. The nested column-info class resolves each
 * column's index once from the schema. The instance accessors read and write the current row
 * through those indices once realm$injectObjectContext has filled columnInfo and proxyState. The
 * static helpers either build objects through the accessors (JSON import, copy, detached copy) or
 * write rows directly with native setters (insert, insertOrUpdate), using a cache map so an object
 * met twice maps to one result. equals and hashCode identify a proxy by the proxyState.a().f()
 * string, the table name and the row index, not by field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dratavan.xchat_android_core.family.bean.FamilyInfoInUserInfo;

import io.realm.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a managed instance can stand wherever a FamilyInfoInUserInfo is
 * expected; the overriding accessors read and write the row instead of any state held by the
 * superclass.
 */
public class com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy extends FamilyInfoInUserInfo
    implements RealmObjectProxy, com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface {

    /**
     * Holds the index of each property's column, resolved by name from the live schema, so the
     * accessors never look a column up on each call.
     */
    static final class FamilyInfoInUserInfoColumnInfo extends ColumnInfo {
        long familyIdIndex;
        long familyNameIndex;
        long familyIconIndex;
        long memberCountIndex;

        FamilyInfoInUserInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 passed to super must equal the number of addColumnDetails calls below; a new
            // field needs a count change, an index field, a line in copy and a builder line in
            // createExpectedObjectSchemaInfo.
            super(4);
            // The lookup name has to match the builder name and getSimpleClassName, which are all
            // "FamilyInfoInUserInfo".
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FamilyInfoInUserInfo");
            // addColumnDetails takes the Java field name and the column name, identical for every
            // field here, and returns the index the accessors use.
            this.familyIdIndex = addColumnDetails("familyId", "familyId", objectSchemaInfo);
            this.familyNameIndex = addColumnDetails("familyName", "familyName", objectSchemaInfo);
            this.familyIconIndex = addColumnDetails("familyIcon", "familyIcon", objectSchemaInfo);
            this.memberCountIndex = addColumnDetails("memberCount", "memberCount", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo srcInfo = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo) src;
            final com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo dstInfo = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo) dst;
            dstInfo.familyIdIndex = srcInfo.familyIdIndex;
            dstInfo.familyNameIndex = srcInfo.familyNameIndex;
            dstInfo.familyIconIndex = srcInfo.familyIconIndex;
            dstInfo.memberCountIndex = srcInfo.memberCountIndex;
        }
    }

    /**
     * Built once during class initialization, so every getExpectedObjectSchemaInfo call returns
     * the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Taken from context.c() at injection time, not built by this instance.
     */
    private com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo columnInfo;
    /**
     * Filled only by realm$injectObjectContext; every accessor, equals and hashCode dereference
     * it, so injection has to run before any of them.
     */
    private ProxyState<FamilyInfoInUserInfo> proxyState;

    com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy() {
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the current object context from BaseRealm.f_3 via get(); the four values taken
        // from it are handed unchanged to the new ProxyState below.
        final BaseRealm.RealmObjectContext context = BaseRealm.f_3.get();
        this.columnInfo = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo) context.c();
        this.proxyState = new ProxyState<FamilyInfoInUserInfo>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$familyId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().getString(columnInfo.familyIdIndex);
    }

    @Override
    public void realmSet$familyId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.familyIdIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.familyIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().setNull(columnInfo.familyIdIndex);
        } else {
            proxyState.b().setString(columnInfo.familyIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$familyName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().getString(columnInfo.familyNameIndex);
    }

    @Override
    public void realmSet$familyName(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.familyNameIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.familyNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().setNull(columnInfo.familyNameIndex);
        } else {
            proxyState.b().setString(columnInfo.familyNameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$familyIcon() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().getString(columnInfo.familyIconIndex);
    }

    @Override
    public void realmSet$familyIcon(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.familyIconIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.familyIconIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().setNull(columnInfo.familyIconIndex);
        } else {
            proxyState.b().setString(columnInfo.familyIconIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$memberCount() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().getString(columnInfo.memberCountIndex);
    }

    @Override
    public void realmSet$memberCount(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.memberCountIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.memberCountIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().setNull(columnInfo.memberCountIndex);
        } else {
            proxyState.b().setString(columnInfo.memberCountIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the expected table layout: four STRING columns, each added with the same three
        // false flags; the 4 has to match the number of builder.a calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FamilyInfoInUserInfo", 4, 0);
        builder.a("familyId", RealmFieldType.STRING, false, false, false);
        builder.a("familyName", RealmFieldType.STRING, false, false, false);
        builder.a("familyIcon", RealmFieldType.STRING, false, false, false);
        builder.a("memberCount", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a fresh index set from the given schema on each call; nothing is cached here.
        return new com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Returns the same name used for the schema builder and the column lookup.
        return "FamilyInfoInUserInfo";
    }

    public static FamilyInfoInUserInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Creates the object through realm.a with true and an empty list, then writes only the
        // keys present in json.
        FamilyInfoInUserInfo obj = realm.a(FamilyInfoInUserInfo.class, true, Collections.<String>emptyList());
        final com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface objProxy = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface) obj;
        // An absent key leaves the new object's value untouched, while an explicit JSON null
        // stores null.
        if (json.has("familyId")) {
            if (json.isNull("familyId")) {
                objProxy.realmSet$familyId(null);
            } else {
                objProxy.realmSet$familyId((String) json.getString("familyId"));
            }
        }
        if (json.has("familyName")) {
            if (json.isNull("familyName")) {
                objProxy.realmSet$familyName(null);
            } else {
                objProxy.realmSet$familyName((String) json.getString("familyName"));
            }
        }
        if (json.has("familyIcon")) {
            if (json.isNull("familyIcon")) {
                objProxy.realmSet$familyIcon(null);
            } else {
                objProxy.realmSet$familyIcon((String) json.getString("familyIcon"));
            }
        }
        if (json.has("memberCount")) {
            if (json.isNull("memberCount")) {
                objProxy.realmSet$memberCount(null);
            } else {
                // JSONObject.getString coerces non-string values, so {"memberCount": 12} is stored
                // as "12".
                objProxy.realmSet$memberCount((String) json.getString("memberCount"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static FamilyInfoInUserInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fills a plain new FamilyInfoInUserInfo from the stream and only then hands it to
        // realm.a; the setters here act on the unmanaged instance, not a row.
        final FamilyInfoInUserInfo obj = new FamilyInfoInUserInfo();
        final com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface objProxy = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("familyId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$familyId((String) reader.nextString());
                } else {
                    // A null token must still be consumed with skipValue, or the next nextName
                    // call would meet the value instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$familyId((String) null);
                }
            } else if (name.equals("familyName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$familyName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$familyName((String) null);
                }
            } else if (name.equals("familyIcon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$familyIcon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$familyIcon((String) null);
                }
            } else if (name.equals("memberCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextString also returns a number token in string form, so
                    // "memberCount": 5 becomes "5"; a boolean or nested value throws
                    // IllegalStateException.
                    objProxy.realmSet$memberCount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$memberCount((String) null);
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so the
                // reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        // endObject needs the closing brace to come next, which holds once hasNext has returned
        // false.
        reader.endObject();
        return realm.a(obj);
    }

    public static FamilyInfoInUserInfo copyOrUpdate(Realm realm, FamilyInfoInUserInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Returns the input unchanged when it already belongs to a realm whose f() string equals
        // the target's. An object whose realm has a different c field raises
        // IllegalArgumentException before any copy is made.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().a() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().a();
                // The c check runs before the f() comparison, so a realm with a matching name but
                // a different c is still rejected.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.f().equals(realm.f())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.f_3.get();
        // A source already copied during this operation returns its earlier copy, so shared
        // references stay shared.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (FamilyInfoInUserInfo) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Always creates a new managed object through realm.a with false and an empty list, then
     * copies each field through the accessors.
     */
    public static FamilyInfoInUserInfo copy(Realm realm, FamilyInfoInUserInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FamilyInfoInUserInfo) cachedRealmObject;
        } else {
            FamilyInfoInUserInfo realmObject = realm.a(FamilyInfoInUserInfo.class, false, Collections.<String>emptyList());
            // Registers the copy before its fields are filled, so a nested call that meets
            // newObject again gets this object instead of making another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface realmObjectSource = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface) newObject;
            com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface realmObjectCopy = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$familyId(realmObjectSource.realmGet$familyId());
            realmObjectCopy.realmSet$familyName(realmObjectSource.realmGet$familyName());
            realmObjectCopy.realmSet$familyIcon(realmObjectSource.realmGet$familyIcon());
            realmObjectCopy.realmSet$memberCount(realmObjectSource.realmGet$memberCount());
            return realmObject;
        }
    }

    /**
     * Writes the object as a new row without creating a proxy and returns the row index; an object
     * already managed by a realm with an equal f() string returns its existing index instead.
     */
    public static long insert(Realm realm, FamilyInfoInUserInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().f().equals(realm.f())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.c(FamilyInfoInUserInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo columnInfo = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo) realm.i().c(FamilyInfoInUserInfo.class);
        long rowIndex = OsObject.createRow(table);
        // The cache maps source objects to row indices, so callers inserting object graphs can
        // resolve repeated references.
        cache.put(object, rowIndex);
        com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface objectSource = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface) object;
        String realmGet$familyId = objectSource.realmGet$familyId();
        // Null fields are skipped, so the fresh row keeps whatever createRow gave that column;
        // insertOrUpdate writes nulls explicitly instead.
        if (realmGet$familyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$familyId, false);
        }
        String realmGet$familyName = objectSource.realmGet$familyName();
        if (realmGet$familyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyNameIndex, rowIndex, realmGet$familyName, false);
        }
        String realmGet$familyIcon = objectSource.realmGet$familyIcon();
        if (realmGet$familyIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIconIndex, rowIndex, realmGet$familyIcon, false);
        }
        String realmGet$memberCount = objectSource.realmGet$memberCount();
        if (realmGet$memberCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberCountIndex, rowIndex, realmGet$memberCount, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> object, Map<RealmModel, Long> cache) {
        // Looks up the table, its native pointer and the column info once, then inserts each
        // element as the single-object insert does.
        Table table = realm.c(FamilyInfoInUserInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo columnInfo = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo) realm.i().c(FamilyInfoInUserInfo.class);
        FamilyInfoInUserInfo object2 = null;
        while (object.hasNext()) {
            object2 = (FamilyInfoInUserInfo) object.next();
            // Elements already in cache are skipped, including duplicates seen earlier in the same
            // iterator, so each object yields at most one row.
            if (cache.containsKey(object2)) {
                continue;
            }
            if (object2 instanceof RealmObjectProxy && ((RealmObjectProxy)object2).realmGet$proxyState().a() != null && ((RealmObjectProxy)object2).realmGet$proxyState().a().f().equals(realm.f())) {
                // A managed object of the same realm adds no row; its existing index is recorded
                // so later lookups still resolve.
                cache.put(object2, ((RealmObjectProxy)object2).realmGet$proxyState().b().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object2, rowIndex);
            com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface realmObjectSource = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface) object2;
            String realmGet$familyId = realmObjectSource.realmGet$familyId();
            if (realmGet$familyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$familyId, false);
            }
            String realmGet$familyName = realmObjectSource.realmGet$familyName();
            if (realmGet$familyName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyNameIndex, rowIndex, realmGet$familyName, false);
            }
            String realmGet$familyIcon = realmObjectSource.realmGet$familyIcon();
            if (realmGet$familyIcon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyIconIndex, rowIndex, realmGet$familyIcon, false);
            }
            String realmGet$memberCount = realmObjectSource.realmGet$memberCount();
            if (realmGet$memberCount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberCountIndex, rowIndex, realmGet$memberCount, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, FamilyInfoInUserInfo object, Map<RealmModel, Long> cache) {
        // Follows the same flow as insert, except that every field is written, with nativeSetNull
        // for nulls. No existing row is looked up: an object not already in this realm gets a new
        // row from createRow.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().f().equals(realm.f())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.c(FamilyInfoInUserInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo columnInfo = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo) realm.i().c(FamilyInfoInUserInfo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface objectSource = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface) object;
        String realmGet$familyId = objectSource.realmGet$familyId();
        if (realmGet$familyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$familyId, false);
        } else {
            // Writing null explicitly makes the new row's column null whatever createRow put
            // there.
            Table.nativeSetNull(tableNativePtr, columnInfo.familyIdIndex, rowIndex, false);
        }
        String realmGet$familyName = objectSource.realmGet$familyName();
        if (realmGet$familyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyNameIndex, rowIndex, realmGet$familyName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyNameIndex, rowIndex, false);
        }
        String realmGet$familyIcon = objectSource.realmGet$familyIcon();
        if (realmGet$familyIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIconIndex, rowIndex, realmGet$familyIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyIconIndex, rowIndex, false);
        }
        String realmGet$memberCount = objectSource.realmGet$memberCount();
        if (realmGet$memberCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberCountIndex, rowIndex, realmGet$memberCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberCountIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> object, Map<RealmModel, Long> cache) {
        // Batch form of insertOrUpdate, with the same cache skipping and same-realm shortcut as
        // the batch insert.
        Table table = realm.c(FamilyInfoInUserInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo columnInfo = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo) realm.i().c(FamilyInfoInUserInfo.class);
        FamilyInfoInUserInfo object2 = null;
        while (object.hasNext()) {
            object2 = (FamilyInfoInUserInfo) object.next();
            if (cache.containsKey(object2)) {
                continue;
            }
            if (object2 instanceof RealmObjectProxy && ((RealmObjectProxy)object2).realmGet$proxyState().a() != null && ((RealmObjectProxy)object2).realmGet$proxyState().a().f().equals(realm.f())) {
                cache.put(object2, ((RealmObjectProxy)object2).realmGet$proxyState().b().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object2, rowIndex);
            com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface realmObjectSource = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface) object2;
            String realmGet$familyId = realmObjectSource.realmGet$familyId();
            if (realmGet$familyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$familyId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.familyIdIndex, rowIndex, false);
            }
            String realmGet$familyName = realmObjectSource.realmGet$familyName();
            if (realmGet$familyName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyNameIndex, rowIndex, realmGet$familyName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.familyNameIndex, rowIndex, false);
            }
            String realmGet$familyIcon = realmObjectSource.realmGet$familyIcon();
            if (realmGet$familyIcon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyIconIndex, rowIndex, realmGet$familyIcon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.familyIconIndex, rowIndex, false);
            }
            String realmGet$memberCount = realmObjectSource.realmGet$memberCount();
            if (realmGet$memberCount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberCountIndex, rowIndex, realmGet$memberCount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.memberCountIndex, rowIndex, false);
            }
        }
    }

    public static FamilyInfoInUserInfo createDetachedCopy(FamilyInfoInUserInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Builds an unmanaged FamilyInfoInUserInfo holding the row's current values; null input,
        // or a currentDepth above maxDepth, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FamilyInfoInUserInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FamilyInfoInUserInfo();
            // Registers the new copy before its fields are filled, so repeated visits reuse this
            // instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));

        } else {
            // The cached entry's a field is compared with currentDepth. If the object was already
            // copied at the same or a shallower depth, that copy is reused. For example, cached at
            // 2 and reached again at 1: 1 >= 2 fails, so the copy is refilled and a becomes 1.
            if (currentDepth >= cachedObject.a) {
                return (FamilyInfoInUserInfo) cachedObject.b;
            }
            unmanagedObject = (FamilyInfoInUserInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface unmanagedCopy = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface) unmanagedObject;
        com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface realmSource = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$familyId(realmSource.realmGet$familyId());
        unmanagedCopy.realmSet$familyName(realmSource.realmGet$familyName());
        unmanagedCopy.realmSet$familyIcon(realmSource.realmGet$familyIcon());
        unmanagedCopy.realmSet$memberCount(realmSource.realmGet$memberCount());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns "Invalid object" when RealmObject.isValid is false.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A row with familyId "7" and nothing else set prints as FamilyInfoInUserInfo =
        // proxy[{familyId:7},{familyName:null},{familyIcon:null},{memberCount:null}]; each
        // non-null field is read twice, once for the test and once to append.
        StringBuilder stringBuilder = new StringBuilder("FamilyInfoInUserInfo = proxy[");
        stringBuilder.append("{familyId:");
        stringBuilder.append(realmGet$familyId() != null ? realmGet$familyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{familyName:");
        stringBuilder.append(realmGet$familyName() != null ? realmGet$familyName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{familyIcon:");
        stringBuilder.append(realmGet$familyIcon() != null ? realmGet$familyIcon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberCount:");
        stringBuilder.append(realmGet$memberCount() != null ? realmGet$memberCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null before realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same three parts that equals compares, so equal proxies get equal hashes;
        // field values play no part.
        String realmName = proxyState.a().f();
        String tableName = proxyState.b().getTable().g();
        long rowIndex = proxyState.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its high half into its low half: rowIndex 5
        // gives 5, while 4294967296 (2^32) gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain FamilyInfoInUserInfo, or any other class, never equals
        // a proxy, even when the values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy aFamilyInfoInUserInfo = (com_dratavan_xchat_android_core_family_bean_FamilyInfoInUserInfoRealmProxy)o;

        String path = proxyState.a().f();
        String otherPath = aFamilyInfoInUserInfo.proxyState.a().f();
        // Null-safe string comparison: two nulls count as equal, one null as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().g();
        String otherTableName = aFamilyInfoInUserInfo.proxyState.b().getTable().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once the realm string and table name agree, the row index decides: only identical
        // indices match.
        if (proxyState.b().getIndex() != aFamilyInfoInUserInfo.proxyState.b().getIndex()) return false;

        return true;
    }
}
