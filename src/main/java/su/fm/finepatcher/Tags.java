package su.fm.finepatcher;

public class Tags {

    public static final String VERSION = "1.6.4";

    private Tags() {}
}
