package backend;

/**
 * Stand-in for the app's backend: one account of the in-memory store. The field names are the
 * JSON keys of seed.json (and of the app's request bodies), so Gson fills them directly.
 */
public class User {
    public int user_id;
    public String user_uuid;
    public String mobile;
    public int country_code;
    public String password;
    public String nick_name;
    public int gender;//0 unset, 1 male, 2 female
    public String birthday;//y-m-d, "" when unset
    public int region_country_id;
    public int region_province_id;
    public int region_city_id;
    public String headimg = "";//path of the uploaded avatar on the server ("uploads/..."), "" = the drawn one
}
