// Mirrors the source roots into one folder of links, leaving out the sources that build-excludes.txt names
// (one path or glob a line, relative to its root, e.g. app/foo/Bar.kt or com/seltatix/**; '#' starts a comment).
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class Stage {
    public static void main(String[] args) throws IOException {
        List<PathMatcher> excludes = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            String pattern = line.replaceAll("#.*", "").trim();
            if (pattern.isEmpty()) continue;
            if (pattern.endsWith("/")) pattern += "**";
            excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + pattern));
        }
        Path out = Paths.get(args[1]);
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                // Reverse order deletes children before their folders; the walk does not follow
                // the old links, so only the links go, not the sources.
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        int in = 0, left = 0;
        for (int i = 2; i < args.length; i++) {
            Path root = Paths.get(args[i]).toAbsolutePath().normalize();
            // A root that is missing or not a folder is skipped without a message.
            if (!Files.isDirectory(root)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(root)) {
                files = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList());
            }
            for (Path file : files) {
                Path rel = root.relativize(file);
                // Patterns match the path relative to its root, so one line applies to every root
                // that has that path.
                if (excludes.stream().anyMatch(m -> m.matches(rel))) { left++; continue; }
                Path link = out.resolve(rel);
                Files.createDirectories(link.getParent());
                // Two roots holding the same relative path make the second link throw, stopping
                // the run.
                Files.createSymbolicLink(link, file);
                in++;
            }
        }
        System.out.println("staged " + in + " sources, " + left + " left out by " + args[0]);
    }
}
