/*
 * Turns the AAR archives under the target directory given as args[0] into what a plain JVM build
 * and its tests need. main walks aars/main and then aars/test, skipping any test AAR that main
 * also has. For each AAR it expands the jars into a classes tree through unzipJar, copies res/
 * files under aar-res/<aar name>/ with XML passed through rewrite, and reads the manifest package.
 * Main packages whose own classes reference their R (usesOwnR, a byte scan done by indexOf), plus
 * four fixed ones, go to a single aapt run that writes R sources and resources.ap_. The last step
 * writes the properties file that points the tests at the app manifest and that apk.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin in generate-sources: unpacks each AAR's classes.jar and libs/*.jar into
 * target/classes (test-only AARs into target/test-classes), rewrites the aapt2-only spellings in their resources,
 * runs Debian's aapt to make R and the resource apk, and writes Robolectric's test_config.properties.
 */
public class PrepareAndroid {
  public static void main(String[] args) throws Exception {
    // args[0] is the target directory; its parent is taken as the project root, where src/main
    // lives.
    Path target = Paths.get(args[0]).toAbsolutePath();
    Path root = target.getParent();
    Path resDir = target.resolve("aar-res");
    // Main AAR names are collected before either pass, so the test pass can skip any AAR already
    // expanded into classes; list gives an empty set when the directory is absent.
    Set<String> mainAars = list(target.resolve("aars/main"));
    List<String> resArgs = new ArrayList<>();
    Set<String> packages = new TreeSet<>();
    for (String kind : new String[] {"main", "test"}) {
      Path dir = target.resolve("aars/" + kind);
      for (String name : list(dir)) {
        // A test AAR with the same file name as a main one is already on the main classpath, so it
        // is neither expanded again nor given resources.
        if (kind.equals("test") && mainAars.contains(name)) continue;
        Path out = target.resolve(kind.equals("main") ? "classes" : "test-classes");
        try (ZipFile aar = new ZipFile(dir.resolve(name).toFile())) {
          String pkg = null;
          boolean hasRTxt = false;
          for (ZipEntry e : Collections.list(aar.entries())) {
            String n = e.getName();
            // The library's classes.jar and any jars bundled under libs/ all go into the same
            // output tree; when two entries share a class path, the later one overwrites the
            // earlier one, because Files.write truncates.
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
              byte[] jar = aar.getInputStream(e).readAllBytes();
              unzipJar(jar, out);
            } else if (n.startsWith("res/") && !e.isDirectory()) {
              // Each AAR's resources get their own directory, keyed by the AAR file name, so two
              // libraries' res trees never merge before aapt overlays them.
              Path f = resDir.resolve(name).resolve(n);
              Files.createDirectories(f.getParent());
              byte[] data = aar.getInputStream(e).readAllBytes();
              // Only XML is decoded and passed through rewrite; images and other binary resources
              // are copied byte for byte.
              if (n.endsWith(".xml")) data = rewrite(n, new String(data, "UTF-8")).getBytes("UTF-8");
              Files.write(f, data);
            } else if (n.equals("AndroidManifest.xml")) {
              // The package comes from a regex over the manifest text rather than an XML parse:
              // the first package="..." match wins, and without one pkg stays null, so this AAR
              // adds no extra package.
              Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                  .matcher(new String(aar.getInputStream(e).readAllBytes(), "UTF-8"));
              if (m.find()) pkg = m.group(1);
            } else if (n.equals("R.txt")) {
              // An R.txt of size zero means the library declares no resources; getSize returns -1
              // when the size is unknown, which counts as present.
              hasRTxt = e.getSize() != 0;
            }
          }
          // Only main AARs that had at least one resource file add an -S directory; resources from
          // test-only AARs never reach aapt.
          if (kind.equals("main") && Files.isDirectory(resDir.resolve(name).resolve("res"))) {
            resArgs.add("-S");
            resArgs.add(resDir.resolve(name).resolve("res").toString());
          }
          // A package gets its own R only when it is a main AAR with a manifest package, a
          // non-empty R.txt and classes that reference that R; the TreeSet keeps the list sorted
          // and free of duplicates.
          if (kind.equals("main") && pkg != null && hasRTxt && usesOwnR(out, pkg)) packages.add(pkg);
        }
      }
    }
    packages.add("com.karumi.dexter"); // the app reads Dexter's own R
    packages.add("androidx.appcompat.resources"); // its classes live in other packages (AppCompatResources)
    packages.add("androidx.lifecycle.runtime"); // its classes live in androidx.lifecycle (ViewTreeLifecycleOwner)
    packages.add("androidx.lifecycle.viewmodel"); // its classes live in androidx.lifecycle (ViewTreeViewModelStoreOwner)
    Path rDir = target.resolve("generated-sources/r");
    Files.createDirectories(rDir);
    // -m with -J writes R sources into generated-sources/r, -F writes the packaged resources, -I
    // compiles against the framework apk, and --auto-add-overlay lets the library directories add
    // resources that the app's own res does not declare.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", root.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", "/usr/share/android-framework-res/framework-res.apk",
        "-F", target.resolve("resources.ap_").toString(), "-J", rDir.toString(),
        "-S", root.resolve("src/main/res").toString()));
    cmd.addAll(resArgs);
    cmd.add("--extra-packages");
    // aapt takes the extra packages as one colon-separated argument, e.g. a.b:c.d, and writes an R
    // class for each of them.
    cmd.add(String.join(":", packages));
    // inheritIO sends aapt's output straight to the build log; a nonzero exit stops the build with
    // an exception before the properties file is written.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    // The file goes into test-classes so it is on the test classpath; it names the app manifest,
    // the apk aapt just built and the package whose R the tests use.
    Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(config.getParent());
    Files.writeString(config, "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml") + "\n"
        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
        + "android_custom_package=com.lanbetec.iosgallery\n");
  }

  /**
   * File names come back sorted, so the extraction order and the order of the -S arguments are the
   * same from one build to the next.
   */
  static Set<String> list(Path dir) throws IOException {
    Set<String> names = new TreeSet<>();
    if (Files.isDirectory(dir)) try (DirectoryStream<Path> s = Files.newDirectoryStream(dir, "*.aar")) {
      for (Path p : s) names.add(p.getFileName().toString());
    }
    return names;
  }

  /**
   * Expands an in-memory jar into out, creating parent directories for each entry and skipping
   * directory entries and the jar manifest, so that many jars can share one tree.
   */
  static void unzipJar(byte[] jar, Path out) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
        Path f = out.resolve(e.getName());
        Files.createDirectories(f.getParent());
        Files.write(f, in.readAllBytes());
      }
    }
  }

  /** A library whose classes name its own R class needs one generated. */
  static boolean usesOwnR(Path classes, String pkg) throws IOException {
    // Only classes inside the package's own directory are scanned; a library with no classes there
    // is taken not to need an R.
    Path dir = classes.resolve(pkg.replace('.', '/'));
    if (!Files.isDirectory(dir)) return false;
    // Compiled references to R's nested classes appear in class files as internal names such as
    // a/b/R$id, so a byte search for "a/b/R$" finds them without parsing the class format.
    byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes("UTF-8");
    try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
      // Turning the stream's iterator into an Iterable lets the loop return on the first match,
      // and try-with-resources closes the walk either way.
      for (Path f : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".class"))::iterator) {
        if (indexOf(Files.readAllBytes(f), needle) >= 0) return true;
      }
    }
    return false;
  }

  /**
   * Plain byte search that returns the first offset of needle in hay, or -1; for hay "abcR$" and
   * needle "R$" it returns 3, and an empty needle matches at 0.
   */
  static int indexOf(byte[] hay, byte[] needle) {
    outer:
    for (int i = 0; i + needle.length <= hay.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }

  /** aapt v1 rejects three aapt2 spellings that newer library resources use. */
  static String rewrite(String name, String xml) {
    // Values files get the first three rewrites and layout files the fourth; all other resource
    // files pass through unchanged.
    if (name.startsWith("res/values")) {
      // <id name="x"/> becomes <item type="id" name="x"/>, the form that declares an id in a
      // values file.
      xml = xml.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>");
      // Drops the format attribute when it follows the name of an android: attr, so <attr
      // name="android:textSize" format="dimension"> keeps only its name.
      xml = xml.replaceAll("(<attr name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1");
      // The same drop when format comes before name; the rewritten tag keeps a single space before
      // name.
      xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]*\")", "<attr $1");
    } else if (name.startsWith("res/layout")) {
      // Every "@id/ reference in a layout becomes "@+id/, so an id used before any file declares
      // it is created instead of rejected.
      xml = xml.replace("\"@id/", "\"@+id/");
    }
    return xml;
  }
}
