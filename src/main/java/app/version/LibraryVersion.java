/*
 * Value object pairing a library name with a version string. Equality, hashing and text form all
 * use both fields.
 */
package app.version;

import helpers.CommonHelpers;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        super();
        this.libraryName = libraryName;
        // Only a null version is rejected here, with a NullPointerException carrying the message
        // "Null version".
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    public final boolean equals(Object o) {
        boolean result = false;
        if (o == this) return true;
        if (o instanceof LibraryVersion) {
            var rhs = (LibraryVersion)o;
            if (this.libraryName.equals(rhs.libraryName)) {
                if (this.version.equals(rhs.version)) {
                    result = true;
                }
            }
        }
        return result;
    }

    public final int hashCode() {
        // Mixes the name's hash with the constant, multiplies by that same constant, and XORs in
        // the version's hash. Two instances that are equal by name and version therefore hash
        // alike.
        int hash = this.libraryName.hashCode() ^ 0x000f4243;
        return (hash * 0x000f4243) ^ this.version.hashCode();
    }

    public final String toString() {
        var sb = new StringBuilder();
        sb.append("LibraryVersion{");
        sb.append("libraryName=");
        sb.append(this.libraryName);
        sb.append(", ");
        sb.append("version=");
        // For a library named core, the builder now holds LibraryVersion{libraryName=core,
        // version= and the version and closing brace are handed to CommonHelpers.appendAndBuild.
        return CommonHelpers.appendAndBuild(sb, this.version, "}");
    }
}
