/*
 * Builds a line of name/version pairs. The summary is fixed from the given set at construction,
 * and each describe call appends the registry's current entries when it has any.
 */
package app.version;

import java.util.Set;

public final class VersionReport {
    public final LibraryRegistry registry;
    public final String summary;

    /**
     * Joins entries as name/version with single spaces and no trailing space, in the set's
     * iteration order. Entries a 1 and b 2 give "a/1 b/2", and an empty set gives an empty string.
     */
    public static String joinVersions(Set<LibraryVersion> libraries) {
        var sb = new StringBuilder();
        var iter = libraries.iterator();
        while (iter.hasNext()) {
            var lib = iter.next();
            var name = lib.libraryName;
            sb.append(name);
            sb.append('/');
            var version = lib.version;
            sb.append(version);
            if (iter.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
    

    public VersionReport(Set<LibraryVersion> libraries, LibraryRegistry registry) {
        this.summary = joinVersions(libraries);
        this.registry = registry;
    }

    public final String describe() {
        var summary = this.summary;
        var libs = this.registry.getLibraries();
        // With no registry entries only the summary is returned. Otherwise one space separates it
        // from the joined entries, so an empty summary yields a leading space.
        if (libs.isEmpty()) {
            return summary;
        }
        var libraries = this.registry.getLibraries();
        return summary + " " + joinVersions(libraries);
    }
}
