// Unpacks the AARs that copy-dependencies gathered: every classes.jar and libs/*.jar goes into one
// classes folder (a class that two AARs hold with different bytes stops the build), and each AAR's
// res/ folder and manifest package go under the resources folder for the aapt step.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class Unpack {
    /**
     * Maps each entry name written to the classes folder to the AAR name that first wrote it in
     * this run; unjar consults it across all AARs, so a later AAR's copy of the same name is
     * checked, not written.
     */
    static final Map<String, String> owner = new HashMap<>();

    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), res = Paths.get(args[2]);
        Path stamp = res.resolve("packages.txt");
        // packages.txt is written only after every AAR is unpacked, so its time marks a finished
        // run; one AAR newer than it redoes the whole unpack.
        if (Files.exists(stamp) && Files.exists(classes.resolve("androidx")) && upToDate(aars, stamp)) return;
        Files.createDirectories(classes);
        Files.createDirectories(res);
        StringBuilder packages = new StringBuilder();
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { ds.forEach(files::add); }
        // A fixed order keeps which AAR becomes an entry's first owner, and which two the conflict
        // error names, the same from run to run.
        Collections.sort(files);
        for (Path aar : files) {
            // The AAR's name without its extension, e.g. foo.aar gives foo: the owner tag in unjar
            // and this AAR's folder under the resources folder.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and any jar under libs/ all flatten into the one shared classes
                    // folder.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unjar(in.readAllBytes(), classes, name); }
                    } else if (n.startsWith("res/")) {
                        // Resources keep their path inside a folder of their own, e.g.
                        // res/values/values.xml of foo.aar lands at RES/foo/res/values/values.xml.
                        write(res.resolve(name).resolve(n), zip.getInputStream(e));
                    } else if (n.equals("AndroidManifest.xml")) {
                        String xml = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                        java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                        // One line "name package" per AAR, from the first package attribute in the
                        // manifest's text; a manifest without one adds no line.
                        if (m.find()) packages.append(name).append(' ').append(m.group(1)).append('\n');
                    }
                }
            }
        }
        Files.write(res.resolve("packages.txt"), packages.toString().getBytes("UTF-8"));
    }

    static boolean upToDate(Path aars, Path stamp) throws IOException {
        long made = Files.getLastModifiedTime(stamp).toMillis();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) {
            // A single AAR newer than the stamp is enough to report the output as stale.
            for (Path aar : ds) if (Files.getLastModifiedTime(aar).toMillis() > made) return false;
        }
        return true;
    }

    static void unjar(byte[] jar, Path out, String from) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Jar manifests and signature files are dropped, since every jar carries its own
                // and they would collide in the shared folder.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/") && (n.endsWith(".SF") || n.endsWith(".RSA"))) continue;
                // The entry is read before any check, since ZipInputStream only yields an entry's
                // bytes while it is the current one.
                byte[] bytes = in.readAllBytes();
                Path target = out.resolve(n);
                String first = owner.putIfAbsent(n, from);
                // A clash needs a different AAR as first owner; a second jar of the same AAR
                // simply overwrites, and a file left from an earlier run is overwritten by this
                // run's first owner.
                if (first != null && !first.equals(from) && Files.exists(target)) {
                    // Only classes are compared; any other duplicate, such as a properties file,
                    // keeps the first AAR's copy silently.
                    if (n.endsWith(".class") && !Arrays.equals(bytes, Files.readAllBytes(target)))
                        throw new IllegalStateException(n + " differs in " + first + " and " + from);
                    continue;
                }
                write(target, new ByteArrayInputStream(bytes));
            }
        }
    }

    static void write(Path target, InputStream in) throws IOException {
        Files.createDirectories(target.getParent());
        // Replacing lets a rerun overwrite what an earlier run left, and the try closes the stream
        // the caller passed in.
        try (InputStream i = in) { Files.copy(i, target, StandardCopyOption.REPLACE_EXISTING); }
    }
}
