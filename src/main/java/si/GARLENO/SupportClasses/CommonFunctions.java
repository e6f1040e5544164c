/*
 * Static helpers shared across the app: they read and write the default SharedPreferences, parse
 * numbers and trim strings, play notification sounds and show alert dialogs, and map data objects
 * to and from database cursors and JSON by reflection. The reflection mapping relies on a naming
 * convention. getTableToClassMapping matches public "set_X" setters to cursor columns named X,
 * ignoring case, and getClassFromCursor then uses that map to fill a new instance from the current
 * row. getJSONFromClass turns public "get_X" getters into JSON keys. Connection settings are kept
 * either as separate preference keys or as a set of JSON strings.
 */
package si.GARLENO.SupportClasses;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.Domain.InventoryDocument;
import si.GARLENO.R;

@SuppressWarnings("CallToPrintStackTrace")
public class CommonFunctions {

    /**
     * Applies the language stored under "pref_language" to the context's resources, using the
     * device language when the key is missing or holds "default". Returns true only when the
     * configuration was actually changed. It returns false when the language already matched, when
     * the context is null, or when an exception was caught and logged.
     */
    public static boolean setScreenLanguage(Context context){

        try {
            if (context != null) {
                Resources res = context.getResources();
                Configuration conf = res.getConfiguration();
                String lang = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_language", Locale.getDefault().getLanguage());


                if (lang != null && !lang.isEmpty()) {
                    if (lang.equals("default")) {
                        lang = Locale.getDefault().getLanguage();
                    }
                }

                // Skipping the update when the language already matches keeps the return value
                // meaningful: with "sl" stored and "en" showing, the first call updates and
                // returns true, and a second call returns false.
                if (!"".equals(lang) && !conf.locale.getLanguage().equals(lang))
                {
                    conf.setLocale(new Locale(lang));
                    res.updateConfiguration(conf, res.getDisplayMetrics());
                    return true;
                }
            }
        }catch (Exception ex){crashlyticsLog(ex, "setScreenLanguage");}

        return false;
    }

    /**
     * Parses text leniently: null and the literal "null" give null, blank or non-numeric text
     * gives zero, and a comma counts as the decimal separator. For example, " 3,5 " is trimmed,
     * passes isNumeric and becomes 3.5, while "abc" gives BigDecimal.ZERO.
     */
    public static BigDecimal newBigDecimal(String val)
    {
        if(val!=null) {
            val= val.trim();
            if (val.equals("null")) {
                return null;
            } else {
                if(!isNumeric(val)){
                    return BigDecimal.ZERO;
                }
                // The comma is replaced again here because isNumeric only converted its own local
                // copy; note that "1,000" becomes 1.000, not one thousand.
                return new BigDecimal(val.replace(",","."));
            }
        }
        return null;
    }

    /**
     * Does a test parse with the same trimming and comma conversion as newBigDecimal, so both
     * agree on which strings count as numbers.
     */
    private static boolean isNumeric(String val){

        try {
            if(val.trim().isEmpty())
                return false;

            val = val.trim().replace(",",".");
            new BigDecimal(val);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * apply() puts the value in memory at once and writes it to disk in the background, so a
     * following get sees it immediately.
     */
    public static void PreferencesPutString(Context context, String key, String val)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, val).apply();
    }

    /**
     * Returns defVal when the context is null instead of throwing, as do the other getters here.
     */
    public static String PreferencesGetString(Context context, String key, String defVal)
    {
        if(context!=null)
            return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defVal);
        else
            return defVal;
    }

    public static void PreferencesPutBoolean(Context context, String key, boolean val)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, val).apply();
    }

    public static boolean PreferencesGetBoolean(Context context, String key, boolean defVal)
    {
        if(context!=null)
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defVal);
        else
            return defVal;
    }

    public static void PreferencesPutStringSet(Context context, String key, Set<String> set)
    {
        if(context!=null)
            PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet(key, set).apply();
    }

    /**
     * This is an instance method, unlike its siblings, which is why
     * getConnectionSettingsListFromPreference creates a CommonFunctions object to call it.
     */
    public Set<String> PreferencesGetStringSet(Context context, String key, Set<String> defVal)
    {
        if(context!=null)
             return PreferenceManager.getDefaultSharedPreferences(context).getStringSet(key, defVal);
        else
             return defVal;
    }

    public static void PreferencesPutInt(Context context, String key, int val)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, val).apply();
    }

    public static int PreferencesGetInt(Context context, String key, int defVal)
    {
        if(context!=null)
                return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defVal);
        else
                return defVal;
    }

    public static void PreferencesRemoveKey(Context context, String key)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }

    public static boolean PreferenceExists(Context context, String key)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
    }

    /**
     * Hashes the string's bytes, in the platform default charset, with MD5 and returns the 16-byte
     * digest as 32 upper-case hex digits. It returns an empty string only if MD5 is unavailable.
     */
    public String getMd5(String in) {
        java.security.MessageDigest digest;
        try {
            digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(in.getBytes());
            byte[] a = digest.digest();
            int len = a.length;
            // Each byte becomes two hex characters, so the builder is sized at twice the digest
            // length.
            StringBuilder sb = new StringBuilder(len << 1);
            for (byte aB : a) {
                // The high nibble comes first, then the low one: byte 0x3A yields "3" then "a",
                // which becomes "3A" after the final upper-casing. Masking before shifting keeps
                // negative bytes from sign-extending.
                sb.append(Character.forDigit((aB & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(aB & 0x0f, 16));
            }
            return sb.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * True only when an active network exists and reports itself connected; a null context gives
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isOnline = false;

        if(context != null) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isOnline = activeNetwork != null &&
                    activeNetwork.isConnected();
        }

        return  isOnline;
    }

    public Boolean PreferencesGetCheckBoxState(Activity context, String keyName, Boolean defValue)
    {
        if(context!=null)
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(keyName, defValue);
        else
            return defValue;
    }

    /**
     * Plays a sound only when "notification_status" is on, which it is by default. With
     * "notification_system_sounds" set, the system default notification sound is used. Otherwise
     * it uses the URI stored under the sound type's name, which defaults to the text "default
     * ringtone". Any exception while loading or playing is printed and ignored.
     */
    public static void playDeviceSound(final Context context, IFC.SOUND_TYPES type)
    {
        if(context!=null) {
            if(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notification_status", true)) {
                try {
                    String ringtoneSource = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notification_system_sounds", false) ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString() : PreferenceManager.getDefaultSharedPreferences(context).getString(type.toString(), "default ringtone");

                    Uri notification = Uri.parse(ringtoneSource);
                    final Ringtone r = RingtoneManager.getRingtone(context, notification);
                    r.play();
                    // Stops the ringtone after five seconds so long sounds do not keep playing;
                    // the one-second ticks do nothing.
                    new CountDownTimer(5000, 1000) {// 5 seconds maximum play time

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            r.stop();
                        }
                    }.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Cuts the string at the last occurrence of myTrimChars, dropping that occurrence and
     * everything after it, not only a match at the very end. For example, trimEnd("a.b.c", ".")
     * gives "a.b". With no match the string comes back unchanged.
     */
    public static String trimEnd(String desc, String myTrimChars)  {
        if (desc != null && desc.length() > 0) {
            int index = desc.lastIndexOf(myTrimChars);
            if (index != -1)
                desc = desc.substring(0, index);
        }

        return desc;
    }

    /**
     * Drops everything up to and including the first occurrence of myTrimChars. For example,
     * trimStart("get_Name", "get_") gives "Name" and trimStart("x_get_y", "get_") gives "y".
     * Without a match the string is unchanged.
     */
    public static String trimStart(String desc, String myTrimChars)  {
        if (desc != null && desc.length() > 0) {
            int index = desc.indexOf(myTrimChars) + myTrimChars.length();
            if(desc.contains(myTrimChars))
                desc = desc.substring(index, desc.length());
        }

        return desc;
    }

    /**
     * Returns -1 for null or non-integer text, so a parsed "-1" cannot be told apart from a failed
     * parse.
     */
    public static int tryParseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Creates obj through its no-argument constructor and fills it from the cursor's current row,
     * calling each mapped setter with the value of the column named by its key. Returns null if
     * instantiation, a column read, a conversion or an invocation fails. For failures other than
     * instantiation, the log names the column being processed.
     */
    public static Object getClassFromCursor(Cursor cur, Class<?> obj, HashMap<String, Method> setterMapping )
    {
        Object obj_instance ;
        String methodName = "";
        String methodType = "";

        try
        {
            obj_instance = obj.newInstance();

            for (String key: setterMapping.keySet()) {
                methodName = key;
                // The parameter type's text, such as "class java.math.BigInteger" or "int", picks
                // the cursor read below by its suffix.
                methodType = setterMapping.get(key).getParameterTypes()[0].toString();

                // BigInteger is tested before INTEGER because its name also ends in "INTEGER";
                // object types receive null for an SQL NULL.
                if(methodType.toUpperCase().endsWith("BIGINTEGER")){
                    setterMapping.get(key).invoke(obj_instance, cur.isNull(cur.getColumnIndex(key))? null : new BigInteger(cur.getString(cur.getColumnIndex(key))));
                } else if(methodType.toUpperCase().endsWith("INTEGER")){
                    setterMapping.get(key).invoke(obj_instance, cur.isNull(cur.getColumnIndex(key))? null : cur.getInt(cur.getColumnIndex(key)));
                } else if(methodType.toUpperCase().endsWith("INT")){
                    // A primitive int cannot take null, so this column is read with getInt and no
                    // null check.
                    setterMapping.get(key).invoke(obj_instance, cur.getInt(cur.getColumnIndex(key)));
                } else if(methodType.toUpperCase().endsWith("STRING")){
                    setterMapping.get(key).invoke(obj_instance, cur.isNull(cur.getColumnIndex(key))? null : cur.getString(cur.getColumnIndex(key)));
                } else if(methodType.toUpperCase().endsWith("DATE")){
                    // Date text is parsed with IFC.DATE_MASK_SQL; a parse failure reaches the
                    // generic catch and the method returns null.
                    setterMapping.get(key).invoke(obj_instance, cur.isNull(cur.getColumnIndex(key))? null : IFC.DATE_MASK_SQL.parse(cur.getString(cur.getColumnIndex(key))));
                } else if(methodType.toUpperCase().endsWith("BIGDECIMAL")){
                    setterMapping.get(key).invoke(obj_instance, cur.isNull(cur.getColumnIndex(key))? null : new BigDecimal(cur.getString(cur.getColumnIndex(key))));
                } else{
                    // Setters of any other parameter type, such as boolean, are left uncalled and
                    // only logged.
                    Log.i("Skipping", setterMapping.get(key).toString());
                }
            }
        }
        catch (InstantiationException e)
        {
            e.printStackTrace();
            return null;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Log.e("MAPPING", MessageFormat.format("Class fill from cursor was not successfull! (Object {0} Column {1} MethodType {2} ERROR: {3})", obj.getName(), methodName, methodType, ex.toString()));
            return null;
        }

        return obj_instance;
    }

    /**
     * Serializes obj by calling each public no-argument getter declared on its own class and
     * putting the supported types under keys derived from the getter names. Inherited getters are
     * left out because findGetters uses getDeclaredMethods. Returns null if any step throws.
     */
    public static JSONObject getJSONFromClass(Object obj)
    {
        JSONObject jsonObject = new JSONObject();
        Class<?> objClass = obj.getClass();

        try
        {
            List<Method> getters = findGetters(objClass);

            for(Method method : getters)
            {
                // The generic return type text, such as "int", "class java.lang.String" or "class
                // [B" for byte[], selects the conversion.
                String methodReturnType = method.getGenericReturnType().toString();

                if (methodReturnType.toUpperCase().equals("INT") || methodReturnType.toUpperCase().endsWith("INTEGER") || methodReturnType.toUpperCase().endsWith("STRING") || methodReturnType.toUpperCase().endsWith("BIGDECIMAL")) {

                    // The key is the name after "get_" with its first letter capitalized, so
                    // get_itemId becomes "ItemId". When that name equals the class's simple name,
                    // ignoring case, it is kept as written. An "is_" getter has no "get_" to
                    // strip, so is_active would become "Is_active".
                    if (objClass.getSimpleName().toUpperCase().equals(trimStart(method.getName(), "get_").toUpperCase()))
                        jsonObject.put(trimStart(method.getName(), "get_"), method.invoke(obj));
                    else
                        jsonObject.put(capitalizeFirstLetter(trimStart(method.getName(), "get_")), method.invoke(obj));
                } else if (methodReturnType.toUpperCase().endsWith("DATE")) {
                    if (objClass.getSimpleName().toUpperCase().equals(trimStart(method.getName(), "get_").toUpperCase()))
                        jsonObject.put(trimStart(method.getName(), "get_"), method.invoke(obj) == null ? null : IFC.DATE_MASK_SQL.format(method.invoke(obj)));
                    else
                        jsonObject.put(capitalizeFirstLetter(trimStart(method.getName(), "get_")), method.invoke(obj) == null ? null : IFC.DATE_MASK_SQL.format(method.invoke(obj)));
                } else if (methodReturnType.toUpperCase().equals("CLASS [B")) {
                    if (objClass.getSimpleName().toUpperCase().equals(trimStart(method.getName(), "get_").toUpperCase()))
                        jsonObject.put(trimStart(method.getName(), "get_"), Base64.encodeToString((byte[]) method.invoke(obj), Base64.NO_WRAP));
                    else
                        jsonObject.put(capitalizeFirstLetter(trimStart(method.getName(), "get_")), method.invoke(obj) == null ? null : Base64.encodeToString((byte[]) method.invoke(obj), Base64.NO_WRAP));
                } else if (methodReturnType.toUpperCase().equals( "BOOLEAN")){
                    if (objClass.getSimpleName().toUpperCase().equals(trimStart(method.getName(), "get_").toUpperCase()))
                        jsonObject.put(trimStart(method.getName(), "get_"), (Boolean)method.invoke(obj)? "1" : "0");
                    else
                        jsonObject.put(capitalizeFirstLetter(trimStart(method.getName(), "get_")), (Boolean)method.invoke(obj)? "1" : "0");
                }  else{
                    Log.i("Skipping", method.getName());
                }
            }
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return null;
        }
        catch (Exception ex)
        {
            Log.e("MAPPING", MessageFormat.format("JSON fill from Class was not successfull! (Object {0})", objClass.getName()));
            return null;
        }

        return jsonObject;
    }



    /**
     * Upper-cases only the first character, so "abc" gives "Abc"; an empty string is returned as
     * is.
     */
    public static String capitalizeFirstLetter(String original){
        if(original.length() == 0)
            return original;
        return original.substring(0, 1).toUpperCase() + original.substring(1);
    }

    /**
     * Maps each cursor column name, as spelled in the cursor, to the public "set_" setter whose
     * name after the prefix equals it, ignoring case. For example, column "ItemId" matches
     * set_itemId through "SET_ITEMID" and then "ITEMID". Columns without a matching setter are
     * left out, so getClassFromCursor never reads them.
     */
    public static HashMap<String, Method> getTableToClassMapping(Cursor cur, Class<?> objClass)
    {
        ArrayList<String> columnNames = new ArrayList<>();

        for(int i = 0; i < cur.getColumnCount(); i++){
            columnNames.add(cur.getColumnName(i));
        }

        HashMap<String, Method> _setterMethods = new HashMap<>();
        for(Method method : findSetters(objClass)){
            // Keys are upper-cased so the match below ignores case; setters whose names differ
            // only in case share one key, and only one of them is kept.
            _setterMethods.put(method.getName().toUpperCase(), method);
        }

        HashMap<String, Method> setterMapping = new HashMap<>();
        for (String column : columnNames)
        {
            for (String method : _setterMethods.keySet())
            {
                if (trimStart(method, "SET_").equals(column.toUpperCase())) {
                    setterMapping.put(column, _setterMethods.get(method));
                    break;
                }
            }
        }

        return setterMapping;
    }

    private static ArrayList<Method> findGetters(Class<?> classs) {
        Method[] allMethods = classs.getDeclaredMethods();
        ArrayList<Method> getters = new ArrayList<>();
        for (Method method : allMethods) {
            if (isGetter(method))
                getters.add(method);
        }
        return getters;
    }

    private static ArrayList<Method> findSetters(Class<?> classs) {
        Method[] allMethods = classs.getDeclaredMethods();
        ArrayList<Method> setters = new ArrayList<>();
        for (Method method : allMethods) {
            if (isSetter(method))
                setters.add(method);
        }
        return setters;
    }

    /**
     * A getter is public and takes no arguments; it either starts with "get_" and returns a value,
     * or starts with "is_" and returns primitive boolean.
     */
    public static boolean isGetter(Method method) {
        if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
            if (method.getName().startsWith("get_") && !method.getReturnType().equals(void.class))
                return true;
            if (method.getName().startsWith("is_") && method.getReturnType().equals(boolean.class))
                return true;
        }
        return false;
    }

    /**
     * A setter is public, returns void, takes exactly one argument and starts with "set_". This
     * prefix check is case-sensitive, though the column match is not.
     */
    public static boolean isSetter(Method method) {
        if (Modifier.isPublic(method.getModifiers()) && method.getReturnType().equals(void.class) && method.getParameterTypes().length == 1 && method.getName().startsWith("set_")) {
            return true;
        }
        return false;
    }

    /**
     * Logs only to the Android log at error level, using logData as the tag. The text is the
     * exception message, or its toString when there is no message.
     */
    public static void crashlyticsLog(Exception ex, String logData) {
        String msg = ex.getMessage() == null ? String.valueOf(ex) : ex.getMessage();
        Log.e(logData, msg);
    }

    public static void crashlyticsLogWarning(String warningLable, String warningMsg) {
        Log.w(warningLable,warningMsg);
    }

    /**
     * Never returns null: a null exception gives a fixed text, otherwise the message, or toString
     * when the message is null.
     */
    public static String getExceptionMessage(Exception e){
        if (e == null)
            return "Exception is null";
        if(e.getMessage() != null)
            return e.getMessage();

        return e.toString();
    }

    /**
     * Each entry of the "connection_settings_list" string set holds one ConnectionSettingsValues
     * in JSON, decoded with Gson; a missing key gives an empty list. The list follows the set's
     * iteration order, not the order in which entries were saved.
     */
    public static List<ConnectionSettingsValues> getConnectionSettingsListFromPreference(Context context){
        List<ConnectionSettingsValues> list = new ArrayList<>();
        Set<String> hashSetString = new CommonFunctions().PreferencesGetStringSet(context, "connection_settings_list", null);
        if(hashSetString != null) {
            for (String str : hashSetString) {
                Gson gson = new Gson();
                list.add(gson.fromJson(str, ConnectionSettingsValues.class));
            }
        }
        return list;
    }

    /**
     * Replaces the whole stored set with the JSON of each item. A null list stores an empty set,
     * and items that serialize identically are kept once.
     */
    public static void updateConnectionSettingsListToPreference(Context context, List<ConnectionSettingsValues> list){
        Gson gson = new Gson();
        Set<String> hashSetString = new HashSet<>();
        if(list != null) {
            for (ConnectionSettingsValues values : list) {
                String json = gson.toJson(values);
                hashSetString.add(json);
            }
        }
        PreferencesPutStringSet(context,"connection_settings_list", hashSetString);
    }

    /**
     * Returns true when nothing is pending: there is no document, one of the four checked lists is
     * null, or all seven lists are empty. Otherwise it returns false. Each call reads the database
     * again.
     */
    public static boolean getInventoryChangesStatus(Context context){
        boolean status = false;
        DbComm dbComm = new DbComm(context);
        InventoryDocument inventoryDocument = dbComm.getInventoryChanges();

        if (inventoryDocument == null
                || inventoryDocument.get_invBarCode() == null
                || inventoryDocument.get_invInventory() == null
                || inventoryDocument.get_invStock() == null
                || inventoryDocument.get_invObjectPhoto() == null) {
            status = true;
        }else if (inventoryDocument.get_invBarCode().size() <= 0
                && inventoryDocument.get_invStock().size() <= 0
                && inventoryDocument.get_invInventory().size() <= 0
                && inventoryDocument.get_invObjectPhoto().size() <= 0
                && inventoryDocument.get_invSignatureParameters().size() <= 0
                && inventoryDocument.get_invSignatureStockLink().size() <= 0
                && inventoryDocument.get_invInventorySignature().size() <= 0) {
            status = true;
        }

        return status;
    }

    /**
     * Rebuilds the selected connection from separate preference keys, with a default for each
     * missing key; with no stored timeout, for example, it gets 40000. Timeout and terminal index
     * are stored as strings, so non-numeric text in either throws NumberFormatException to the
     * caller.
     */
    public static ConnectionSettingsValues getSelectedConnectionPreferences(Context context){
        ConnectionSettingsValues connectionSettingsValues = new ConnectionSettingsValues();
        connectionSettingsValues.set_settingId(PreferencesGetInt(context, "selected_connection_settings_id",0));
        connectionSettingsValues.set_settingTitle(PreferencesGetString(context, "selected_connection_settings_title",""));
        connectionSettingsValues.set_secureConnection(PreferencesGetBoolean(context, "secure_webservice_access", false));
        connectionSettingsValues.set_webServiceDomain(PreferencesGetString(context, "web_service_domain", ""));
        connectionSettingsValues.set_webServicePath(PreferencesGetString(context,"web_service_path", ""));
        connectionSettingsValues.set_webServiceName(PreferencesGetString(context, "web_service_name", ""));
        connectionSettingsValues.set_webServiceTimeout(Integer.parseInt(PreferencesGetString(context, "web_service_timeout", "40000")));
        connectionSettingsValues.set_accessWithPassword(PreferencesGetBoolean(context,"password_protected_access",false));
        connectionSettingsValues.set_userName(PreferencesGetString(context, "web_service_user", ""));
        connectionSettingsValues.set_userPassword(PreferencesGetString(context, "web_service_pass", ""));
        connectionSettingsValues.set_terminalIdx(Integer.parseInt(PreferencesGetString(context, "terminalIdx", "0")));
        connectionSettingsValues.set_settingName(PreferencesGetString(context, "settings_name",""));
        return connectionSettingsValues;
    }


    /**
     * Plays the given sound, then shows a message from a string resource with an OK button that
     * only closes the dialog; a null activity does nothing.
     */
    public static void ShowAlertDialogWithMessage(Activity appClass, IFC.SOUND_TYPES sound_type, int strResourceID)
    {
        if(appClass!=null) {
            playDeviceSound(appClass, sound_type);
            new AlertDialog.Builder(appClass)
                    .setMessage(appClass.getString(strResourceID))
                    .setPositiveButton(appClass.getString(R.string.ok), null).show();
        }
    }

    /**
     * Plays the notification sound and shows a titled dialog that back presses and outside touches
     * cannot dismiss, so the user must pick OK or Cancel. Either listener may be null.
     */
    public static void ShowAlertDialogWithResult(Activity activity, String message, String title, AlertDialogPositiveListener positiveListener, AlertDialoCancelListener cancelListener){
        if (activity != null) {
            playDeviceSound(activity, IFC.SOUND_TYPES.NOTIFICATION);

            // Build the alert dialog
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> {
                        if (positiveListener != null) {
                            positiveListener.onResult();
                        }
                    })
                    .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                        if (cancelListener != null) {
                            cancelListener.onResult();
                        }
                    })
                    .setCancelable(false);

            // Create the AlertDialog object and show it
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }
    }

    public interface AlertDialogMessageInterface{
        void onAlertDialogMessageClick(String confirmedNumberPlate);
    }

    public interface AlertDialogPositiveListener{
        void onResult();
    }

    public interface AlertDialoCancelListener{
        void onResult();
    }
}
