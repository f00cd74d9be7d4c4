import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Resource step of the Maven build (run by exec-maven-plugin as "java tools/ResBuild.java ...", Java 11+ single-file launch).
 *  1. Builds fw-ext.apk: a tiny package "android" (id 0x01) that declares every PUBLIC framework resource of the
 *     API-35 android.R (read from Robolectric's android-all jar) that Debian's API-29 framework-res.apk lacks
 *     (android:lStar, android:windowSplashScreen*, ...), with the real ids via <public>. aapt v1 merges same-id
 *     packages passed with -I if the BIGGER one comes first, so it is passed before framework-res.apk.
 *  2. Merges the libraries' manifests into the app's (their components, meta-data and permissions; what Gradle's
 *     manifest merger does, in its plainest form) into outDir/AndroidManifest.xml, read by aapt and Robolectric.
 *  3. Runs aapt v1 over the app's res + every unpacked AAR's res (app first = highest priority), generating R.java for
 *     the app package and, via --extra-packages, for every library package, plus the resource apk for Robolectric.
 * args: aarsDir manifest resDir androidAllJar frameworkResApk outDir genDir [appPackages]
 *   appPackages: colon-separated packages of the app's own code that import R; each gets an R with the app's ids.
 */
public class ResBuild {
  static final Set<String> VALUE_TYPES = Set.of("attr", "id", "style", "string", "dimen", "color", "bool", "integer", "drawable", "fraction");

  public static void main(String[] a) throws Exception {
    Path aars = Path.of(a[0]), manifest = Path.of(a[1]), res = Path.of(a[2]), androidAll = Path.of(a[3]),
        fw = Path.of(a[4]), out = Path.of(a[5]), gen = Path.of(a[6]);
    if (!Files.isRegularFile(fw))
      throw new IllegalStateException(fw + " missing: run  apt-get install -y aapt android-framework-res  first");
    Files.createDirectories(out);
    Files.createDirectories(gen);
    Path fwExt = out.resolve("fw-ext.apk");
    if (!Files.exists(fwExt)) buildFrameworkExtension(androidAll, fw, out, fwExt);

    List<Path> libManifests;
    try (Stream<Path> s = Files.walk(aars)) {
      libManifests = s.filter(p -> p.getFileName().toString().equals("AndroidManifest.xml")).sorted().collect(Collectors.toList());
    }
    Path merged = out.resolve("AndroidManifest.xml");
    mergeManifests(manifest, libManifests, merged);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-m",
        "-M", merged.toString(), "-I", fwExt.toString(), "-I", fw.toString(),
        "-J", gen.toString(), "-F", out.resolve("resources.ap_").toString()));
    if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
    Path assets = manifest.getParent().resolve("assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    String appPkg = pkg(manifest);
    TreeSet<String> extra = new TreeSet<>();
    if (a.length > 7) extra.addAll(Arrays.asList(a[7].split(":")));
    extra.remove(appPkg);
    int libCount = 0;
    for (Path m : libManifests) {
      Path r = m.getParent().resolve("res");
      boolean hasRes;
      try (Stream<Path> s = Files.exists(r) ? Files.walk(r) : Stream.empty()) { hasRes = s.anyMatch(Files::isRegularFile); }
      if (!hasRes) continue;
      Path copy = out.resolve("lib-res").resolve(String.format("%03d", ++libCount)).resolve("res");
      copyForAapt1(r, copy);
      cmd.add("-S"); cmd.add(copy.toString());
      String p = pkg(m);
      if (!p.equals(appPkg)) extra.add(p);
    }
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
    System.out.println("ResBuild: " + String.join(" ", cmd));
    run(cmd);
    System.out.println("ResBuild: " + out.resolve("resources.ap_") + ", R.java for " + appPkg + " + " + extra.size() + " library packages (" + libCount + " AAR res dirs)");
  }

  static final String ANDROID = "http://schemas.android.com/apk/res/android", TOOLS = "http://schemas.android.com/tools";

  /** Adds each library's application components, meta-data and permissions to the app's manifest; an element already
   *  there (same tag and android:name) gets the library's children it lacks. tools: attributes are dropped. */
  static void mergeManifests(Path app, List<Path> libs, Path out) throws Exception {
    javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    org.w3c.dom.Document doc = f.newDocumentBuilder().parse(app.toFile());
    org.w3c.dom.Element root = doc.getDocumentElement();
    String appPkg = root.getAttribute("package");
    org.w3c.dom.Element application = (org.w3c.dom.Element) root.getElementsByTagName("application").item(0);
    for (Path lib : libs) {
      org.w3c.dom.Element libRoot = f.newDocumentBuilder().parse(lib.toFile()).getDocumentElement();
      for (org.w3c.dom.Node n = libRoot.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (!(n instanceof org.w3c.dom.Element)) continue;
        org.w3c.dom.Element e = (org.w3c.dom.Element) n;
        if (e.getTagName().equals("uses-permission")) mergeInto(doc, root, e, appPkg);
        if (e.getTagName().equals("application"))
          for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof org.w3c.dom.Element) mergeInto(doc, application, (org.w3c.dom.Element) c, appPkg);
      }
    }
    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
  }

  static void mergeInto(org.w3c.dom.Document doc, org.w3c.dom.Element parent, org.w3c.dom.Element e, String appPkg) {
    if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) return;
    String name = e.getAttributeNS(ANDROID, "name").replace("${applicationId}", appPkg);
    for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof org.w3c.dom.Element && ((org.w3c.dom.Element) n).getTagName().equals(e.getTagName())
          && ((org.w3c.dom.Element) n).getAttributeNS(ANDROID, "name").equals(name)) {
        for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
          if (c instanceof org.w3c.dom.Element) mergeInto(doc, (org.w3c.dom.Element) n, (org.w3c.dom.Element) c, appPkg);
        return;
      }
    org.w3c.dom.Element copy = (org.w3c.dom.Element) doc.importNode(e, true);
    strip(copy, appPkg);
    parent.appendChild(copy);
  }

  static void strip(org.w3c.dom.Element e, String appPkg) {
    org.w3c.dom.NamedNodeMap attrs = e.getAttributes();
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      org.w3c.dom.Attr at = (org.w3c.dom.Attr) attrs.item(i);
      if (TOOLS.equals(at.getNamespaceURI()) || "xmlns:tools".equals(at.getName())) e.removeAttributeNode(at);
      else at.setValue(at.getValue().replace("${applicationId}", appPkg));
    }
    for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof org.w3c.dom.Element) strip((org.w3c.dom.Element) c, appPkg);
  }

  /** AAR res is written for aapt2; rewrite the few constructs aapt v1 rejects. */
  static void copyForAapt1(Path from, Path to) throws IOException {
    List<Path> files;
    try (Stream<Path> s = Files.walk(from)) { files = s.sorted().collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();   // aapt2's <macro name="m">value</macro>: inlined wherever @macro/m is used
    Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    for (Path f : files)
      if (isValues(f)) { Matcher m = macro.matcher(Files.readString(f)); while (m.find()) macros.put(m.group(1), m.group(2).trim()); }
    for (Path f : files) {
      Path t = to.resolve(from.relativize(f).toString());
      if (Files.isDirectory(f)) { Files.createDirectories(t); continue; }
      if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
      String x = Files.readString(f);
      if (isValues(f)) {
        x = x.replaceAll("<id\\s+name=", "<item type=\"id\" name=");        // <id name="x"/> -> <item type="id" .../>
        x = x.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");  // no framework attr redefinition
        x = macro.matcher(x).replaceAll("");
        x = x.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
      } else {
        x = x.replace("\"@id/", "\"@+id/");  // aapt v1 wants an id declared before a reference to it in the same file
      }
      for (int i = 0; i < 3 && x.contains("@macro/"); i++)
        x = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
      Files.writeString(t, x);
    }
  }

  static boolean isValues(Path f) {
    return f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml");
  }

  static String pkg(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  static void buildFrameworkExtension(Path androidAll, Path fw, Path out, Path fwExt) throws Exception {
    // public names already in the old framework-res
    Set<String> have = new HashSet<>();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/(\\S+): flags=0x4");
    for (String line : runOut(List.of("aapt", "dump", "resources", fw.toString()))) {
      Matcher m = spec.matcher(line);
      if (m.find()) have.add(m.group(1) + "/" + (m.group(1).equals("style") ? m.group(2).replace('.', '_') : m.group(2)));
    }
    StringBuilder defs = new StringBuilder(), pub = new StringBuilder();
    int n = 0, skipped = 0;
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
      for (String type : VALUE_TYPES) {
        Class<?> c;
        try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
        // aapt v1 allows one type id per type; API 34/35 finalized some attrs into extra type ids (e.g. 0x01b7xxxx):
        // those (a handful of brand-new attrs) are skipped, keeping the type id of the lowest id.
        int typeByte = -1;
        for (Field f : c.getFields()) if (f.getType() == int.class) { int t = (f.getInt(null) >> 16) & 0xff; if (typeByte < 0 || t < typeByte) typeByte = t; }
        for (Field f : c.getFields()) {
          if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers()) || have.contains(type + "/" + f.getName())) continue;
          if (((f.getInt(null) >> 16) & 0xff) != typeByte) { skipped++; continue; }
          String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
          int id = f.getInt(null);
          n++;
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
          switch (type) {
            case "attr": defs.append("  <attr name=\"").append(name).append("\"/>\n"); break;  // no format = any
            case "id": defs.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
            case "style": defs.append("  <style name=\"").append(name).append("\" parent=\"\"/>\n"); break;
            case "string": defs.append("  <string name=\"").append(name).append("\">x</string>\n"); break;
            case "dimen": defs.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
            case "color": case "drawable": defs.append("  <item type=\"").append(type).append("\" name=\"").append(name).append("\">#00000000</item>\n"); break;
            case "bool": defs.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
            case "integer": defs.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
            case "fraction": defs.append("  <item type=\"fraction\" name=\"").append(name).append("\">0%</item>\n"); break;
          }
        }
      }
    }
    Path dir = out.resolve("fw-ext");
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + defs + "</resources>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
    run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", fwExt.toString()));
    System.out.println("ResBuild: fw-ext.apk declares " + n + " API 30-35 framework resources missing from " + fw + " (" + skipped + " with non-standard type ids skipped)");
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; )   // harmless noise from merging fw-ext.apk with framework-res.apk
        if (!l.contains("entry count inconsistent") && !l.contains("is beyond type entryCount")) System.out.println(l);
    }
    if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
  }

  static List<String> runOut(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    List<String> lines = new BufferedReader(new InputStreamReader(p.getInputStream())).lines().collect(Collectors.toList());
    if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    return lines;
  }
}
