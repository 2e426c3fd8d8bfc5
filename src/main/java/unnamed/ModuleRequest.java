package unnamed;

/** The telemetry header of an ML Kit module event (the fields ModuleRequestBuilder fills in). */
public final class ModuleRequest {
    public final int kind;
    public String packageName;
    public String signature;
    public AclSource languages;
    public Boolean enabled;
    public String firstTag;
    public String secondTag;
    public String model;
    public int code;
    public int moduleVersion;

    public ModuleRequest(int kind) {
        this.kind = kind;
    }
}
