import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Source step of the Maven build (run by exec-maven-plugin as "java tools/Sources.java ...").
 * Links every .kt and .java file of the source folders into one folder that kotlinc and javac compile, except the
 * paths named in the exclusion list (one path per line, relative to the project root, a folder ending with "/",
 * then its reason; "#" starts a comment). The sources themselves stay where they are.
 * args: projectRoot exclusionList outDir sourceDir...
 */
public class Sources {
  public static void main(String[] a) throws IOException {
    Path root = Path.of(a[0]).toAbsolutePath().normalize(), out = Path.of(a[2]);
    List<String> excluded = new ArrayList<>();
    for (String line : Files.readAllLines(Path.of(a[1]))) {
      String entry = line.replaceAll("#.*", "").trim();
      if (!entry.isEmpty()) excluded.add(entry.split("\\s+")[0]);
    }
    deleteTree(out);
    int linked = 0, left = 0;
    for (int i = 3; i < a.length; i++) {
      Path dir = root.resolve(a[i]);
      if (!Files.isDirectory(dir)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(dir)) {
        files = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList());
      }
      for (Path f : files) {
        String rel = root.relativize(f).toString();
        if (excluded.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e))) { left++; continue; }
        Path link = out.resolve(dir.relativize(f).toString());
        Files.createDirectories(link.getParent());
        Files.createSymbolicLink(link, f);
        linked++;
      }
    }
    System.out.println("Sources: " + linked + " files in the build, " + left + " left out by " + a[1]);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
