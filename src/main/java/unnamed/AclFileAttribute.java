/*
 * Presents an ACL value as a file attribute named acl:acl, returned unchanged by value(), for use
 * when creating files.
 */
package unnamed;

import java.nio.file.attribute.FileAttribute;

public final class AclFileAttribute implements FileAttribute {
    public final AclEntries acl;

    public AclFileAttribute(AclSource acl) {
        this.acl = acl;
    }

    @Override
    public final String name() {
        return "acl:acl";
    }

    @Override
    public final Object value() {
        return acl;
    }

}
