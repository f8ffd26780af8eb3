/*
 * Prepares Android resources for a build that has only the JDK and aapt: main copies the app res
 * with ids pinned from the committed R.java, unpacks the listed AARs, patches their resource XML,
 * runs aapt package once and writes a test config. Static state links the steps. fwAttrs holds the
 * framework attribute names read before any file is patched. macros holds every AAR macro, all
 * collected before the first rewrite, so a macro defined in one AAR resolves in another. resDirs
 * keeps the app copy at index 0 and the AAR res folders after it, in list order, and that order
 * becomes aapt's -S order.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android resource step for a Maven build without Gradle/SDK. Run by exec-maven-plugin in generate-sources as
 * {@code java AndroidRes.java <basedir> <build dir>} (JDK single-file source launcher; needs only the JDK and Debian's aapt).
 * <ol>
 * <li>copies src/main/res to the build folder and adds values/public.xml there: every resource of the committed R.java
 *     that the res folder holds keeps R.java's id (ids used only by layouts are declared in values as aapt v1 needs),
 * <li>reads target/aar-main.txt and target/aar-test.txt (ordered AAR paths written by dependency:build-classpath),
 * <li>unpacks each AAR to target/aars/NAME and the classes of its classes.jar + libs/*.jar into target/classes
 *     (main) or target/test-classes (test-only, e.g. androidx.test:monitor), so javac, kotlinc and surefire see them,
 * <li>rewrites the few aapt2-only constructs in the AAR resources that aapt v1 rejects,
 * <li>runs aapt v1: app res + AAR res (overlays, app first) -> target/app.ap_ and R.java for every AAR package
 *     (--extra-packages); aapt's R.java for the app package is dropped when the app commits its own R.java,
 * <li>writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
 * </ol>
 */
public class AndroidRes {
    /**
     * ANDROID_FRAMEWORK_RES overrides the path; the same file is dumped for its attribute names
     * and passed to aapt with -I.
     */
    static final String FW = System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES",
            "/usr/share/android-framework-res/framework-res.apk");
    static final int FW_API = 29; // Debian 12's framework-res.apk is Android 10
    /**
     * Names found after "android:attr/" in aapt's dump of FW; fix keeps, strips or renames each
     * android: attribute by whether its bare name is in this set.
     */
    static Set<String> fwAttrs = new HashSet<>();
    /**
     * Macro name to trimmed value; a name defined in two files keeps the value of the file read
     * last.
     */
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        // Argument 0 is the project folder (default the working folder) and argument 1 the build
        // folder (default base/target), which is used as given, without normalizing.
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        Path target = Paths.get(args.length > 1 ? args[1] : base.resolve("target").toString()), aars = target.resolve("aars"), gen = target.resolve("generated-sources/aapt");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        String appPkg = pkgOf(manifest);
        // Unpacked AARs and generated R.java are cleared each run, so removed dependencies leave
        // nothing behind; target/classes and test-classes are not cleared, and extracted classes
        // are only overwritten.
        deleteTree(aars); deleteTree(gen);
        Files.createDirectories(gen);

        List<Path> resDirs = new ArrayList<>(); Set<String> pkgs = new TreeSet<>();
        // pinIds reads the committed R.java with Files.readAllLines, which throws when that file
        // is missing and stops the run.
        resDirs.add(pinIds(base.resolve("src/main/res"), target.resolve("res"),
                base.resolve("src/main/java").resolve(appPkg.replace('.', '/') + "/R.java")));
        // Each spec holds the list file, the classes folder under target and a main flag; only "1"
        // AARs add res folders and R packages, while test-only AARs add classes.
        for (String[] spec : new String[][] {{"aar-main.txt", "classes", "1"}, {"aar-test.txt", "test-classes", "0"}}) {
            Path list = target.resolve(spec[0]);
            // A missing list file skips that scope, for example a project with no test-only AARs.
            if (!Files.exists(list)) continue;
            // Entries are split on File.pathSeparator (':' on Unix), and blank pieces from stray
            // separators are skipped.
            for (String aar : Files.readString(list).trim().split(File.pathSeparator)) {
                if (aar.isBlank()) continue;
                // foo-1.2.aar unpacks to aars/foo-1.2; two AARs with the same file name share one
                // folder and overwrite each other.
                String name = Paths.get(aar).getFileName().toString().replaceFirst("\\.aar$", "");
                Path dir = aars.resolve(name);
                unzip(new FileInputStream(aar), dir, n -> true);
                try (Stream<Path> jars = Stream.concat(Stream.of(dir.resolve("classes.jar")),
                        Files.exists(dir.resolve("libs")) ? Files.list(dir.resolve("libs")) : Stream.empty())) {
                    // classes.jar comes first, then the libs jars in listing order, all into one
                    // folder, so a later jar replaces a class at the same path; jar manifests and
                    // .SF/.RSA/.DSA signature files are not copied.
                    for (Path j : (Iterable<Path>) jars::iterator)
                        if (Files.exists(j) && j.toString().endsWith(".jar"))
                            unzip(Files.newInputStream(j), target.resolve(spec[1]),
                                    n -> !n.equals("META-INF/MANIFEST.MF") && !n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)"));
                }
                if (spec[2].equals("1")) {
                    if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
                    Path rtxt = dir.resolve("R.txt");
                    // An AAR with a missing or empty R.txt gets no R class; otherwise its manifest
                    // package joins --extra-packages.
                    if (Files.exists(rtxt) && Files.size(rtxt) > 0) pkgs.add(pkgOf(dir.resolve("AndroidManifest.xml")));
                }
            }
        }
        // aapt already takes the app package from the manifest given with -M, so it is dropped
        // from the extra packages.
        pkgs.remove(appPkg);

        // --- make AAR resources digestible for aapt v1 ---
        Process dump = new ProcessBuilder("aapt", "dump", "resources", FW).redirectErrorStream(true).start();
        Matcher am = Pattern.compile("android:attr/(\\w+):").matcher(new String(dump.getInputStream().readAllBytes()));
        while (am.find()) fwAttrs.add(am.group(1));
        dump.waitFor();
        // Only AAR folders are patched; the app copy at index 0 goes to aapt unchanged.
        List<Path> libRes = resDirs.subList(1, resDirs.size());
        for (Path r : libRes) for (Path f : xmlFiles(r, true)) collectMacros(f);
        int fixed = 0;
        for (Path r : libRes) {
            try (Stream<Path> ds = Files.list(r)) { // drop config dirs newer than framework-res (values-v31, color-v31 ...)
                for (Path d : ds.collect(Collectors.toList())) {
                    // Matches -vN followed by '-' or the end of the name: values-v31 and
                    // values-night-v31 are removed, while drawable-v21 stays because 21 <= 29.
                    Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
                    if (v.find() && Integer.parseInt(v.group(1)) > FW_API) deleteTree(d);
                }
            }
            // Folders above FW_API are already deleted here, so their files are never patched or
            // counted.
            for (Path f : xmlFiles(r, false)) fixed += fix(f) ? 1 : 0;
        }

        // -m with -J writes each R.java into package folders under gen; min and target SDK are
        // fixed here, not read from the manifest.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FW, "--min-sdk-version", "21", "--target-sdk-version", "35",
                "-F", target.resolve("app.ap_").toString(), "-m", "-J", gen.toString()));
        // One -S per folder in resDirs order: app copy first, then the main AARs in list order;
        // --auto-add-overlay lets the later folders add resources the first lacks.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit prints the full command and ends the JVM with status 1.
        if (aapt.waitFor() != 0) { System.err.println("aapt failed: " + String.join(" ", cmd)); System.exit(1); }

        // The app commits R.java with fixed ids (pinned by res/values/public.xml): drop aapt's copy of it.
        String appR = appPkg.replace('.', '/') + "/R.java";
        if (Files.exists(base.resolve("src/main/java").resolve(appR))) Files.deleteIfExists(gen.resolve(appR));

        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The merged-manifest key gets the source manifest, because no manifest merge happens in
        // this step.
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + target.resolve("app.ap_")
                + "\nandroid_custom_package=" + appPkg + "\n");
        System.out.printf("AndroidRes: %d res dirs, %d R packages, %d AAR xml files patched, %d ms%n",
                resDirs.size(), pkgs.size(), fixed, System.currentTimeMillis() - t0);
    }

    /** Copies the app's res to {@code out} with a values/public.xml that pins each resource to the committed R.java's id. */
    static Path pinIds(Path res, Path out, Path rJava) throws IOException {
        // Rebuilt from scratch each run, so files removed from src/main/res also disappear from
        // the copy.
        deleteTree(out);
        Files.createDirectories(out.resolve("values"));
        Set<String> have = new HashSet<>(), declaredIds = new HashSet<>();
        // Without a res folder, have stays empty and public.xml holds no entries.
        if (Files.isDirectory(res)) try (Stream<Path> w = Files.walk(res)) {
            for (Path f : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator) {
                Path to = out.resolve(res.relativize(f).toString());
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
                // The type is the folder name before its first '-': drawable-hdpi gives drawable.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                // File resources are keyed as type/name without extension: drawable-xhdpi/bg.9.png
                // gives drawable/bg, and layout/main.xml gives layout/main.
                if (!dir.equals("values")) have.add(dir + "/" + f.getFileName().toString().replaceFirst("(\\.9)?\\.[^.]+$", ""));
                if (!f.toString().endsWith(".xml")) continue;
                String x = Files.readString(f);
                // Every @+id/x in any XML file, values included, counts as id/x.
                Matcher m = Pattern.compile("@\\+id/(\\w+)").matcher(x);
                while (m.find()) have.add("id/" + m.group(1));
                if (!dir.equals("values")) continue;
                // Scans each opening tag that has attributes: <string name="a"> gives string/a,
                // <string-array name="c"> gives array/c, and <item type="id" name="b"/> gives
                // id/b.
                m = Pattern.compile("<([\\w-]+)(\\s[^>]*)>").matcher(x);
                while (m.find()) {
                    Matcher n = Pattern.compile("\\sname=\"([\\w.]+)\"").matcher(m.group(2)),
                            t = Pattern.compile("\\stype=\"(\\w+)\"").matcher(m.group(2));
                    String tag = m.group(1), type = t.find() ? t.group(1) : tag.replaceFirst("^(string|integer)-array$", "array");
                    // Tags without a name are skipped, as are <item> tags without type=, such as
                    // style items.
                    if (!n.find() || (tag.equals("item") && type.equals("item"))) continue;
                    // Dots become underscores as in R.java: style Theme.App gives style/Theme_App.
                    have.add(type + "/" + n.group(1).replace('.', '_'));
                    // Ids already declared in values are kept apart, so public.xml does not
                    // declare them a second time.
                    if (type.equals("id")) declaredIds.add(n.group(1));
                }
            }
        }
        StringBuilder pub = new StringBuilder("<resources>\n"), ids = new StringBuilder();
        String type = null;
        // A class line sets the current type, and each decimal int field whose type/name is in
        // have is pinned; int[] fields and hex values do not match the field pattern.
        for (String line : Files.readAllLines(rJava)) {
            Matcher c = Pattern.compile("class (\\w+) \\{").matcher(line), f = Pattern.compile("int (\\w+) = (\\d+);").matcher(line);
            if (c.find()) type = c.group(1);
            else if (f.find() && have.contains(type + "/" + f.group(1))) {
                String name = f.group(1);
                if (type.equals("style")) name = styleName(res, name);
                // The decimal id is written as 8-digit hex: 2131230720 gives 0x7f080000.
                pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, Long.parseLong(f.group(2))));
                // Ids seen only as @+id get a values declaration as well, appended after all
                // public entries.
                if (type.equals("id") && !declaredIds.contains(name)) ids.append("    <item type=\"id\" name=\"").append(name).append("\"/>\n");
            }
        }
        Files.writeString(out.resolve("values/public.xml"), pub.append(ids).append("</resources>\n"));
        return out;
    }

    /** R.java writes a style "A.B" as A_B: the res folder says which. */
    static String styleName(Path res, String rName) throws IOException {
        // Walks every XML file on each call; the first style whose dotted name maps to rName wins,
        // and rName itself comes back when none does.
        try (Stream<Path> w = Files.walk(res)) {
            for (Path f : (Iterable<Path>) w.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                Matcher m = Pattern.compile("<style\\s+name=\"([\\w.]+)\"").matcher(Files.readString(f));
                while (m.find()) if (m.group(1).replace('.', '_').equals(rName)) return m.group(1);
            }
        }
        return rName;
    }

    static void collectMacros(Path f) throws IOException {
        // Only macros with a plain text body match; a body that contains child tags is not
        // collected.
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }

    /** Rewrites aapt2-only constructs; returns true if the file changed. */
    static boolean fix(Path f) throws IOException {
        String s = Files.readString(f), o = s;
        // Any folder starting with "values" (values-night, values-v21) takes the values branch;
        // layouts, drawables and the rest take the attribute branch.
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        // @macro/x -> its value (aapt2 macros, material 1.9); repeat for nested macros
        for (int i = 0; i < 5 && s.contains("@macro/"); i++)
            s = replaceAll(s, "@macro/([\\w.]+)", m -> macros.getOrDefault(m.group(1), m.group(0)));
        if (values) {
            // Definitions are removed once their uses are inlined; a macro absent from the map
            // stays as @macro/ text after the five passes.
            s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");           // <id> tag
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",                      // 30% dimen
                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // Only self-closing <attr .../> tags inside a styleable change, so attrs with enum or
            // flag children keep their form; seen is reset per styleable block, so only a repeat
            // within one block is removed.
            s = replaceAll(s, "(?s)<declare-styleable[^>]*>.*?</declare-styleable>", m -> {            // styleables
                Set<String> seen = new HashSet<>();
                return replaceAll(m.group(0), "<attr\\s[^>]*?/>", a -> {
                    Matcher nm = Pattern.compile("name=\"([^\"]+)\"").matcher(a.group(0));
                    if (!nm.find()) return a.group(0);
                    String n = nm.group(1);
                    if (!seen.add(n)) return "";                                                  // duplicate attr
                    if (!n.startsWith("android:")) return a.group(0);
                    if (!fwAttrs.contains(n.substring(8)))      // newer than API 29 (lStar): a same-named app attr
                        return "<attr name=\"android_" + n.substring(8) + "\" format=\"float|reference|color|dimension|integer|boolean|string\"/>";
                    return "<attr name=\"" + n + "\"/>";       // no format= on framework attrs
                });
            });
            // A style item for a framework attribute unknown to FW is removed together with its
            // value.
            s = replaceAll(s, "(?s)<item name=\"android:(\\w+)\"[^>]*>.*?</item>",                    // style items
                    m -> fwAttrs.contains(m.group(1)) ? m.group(0) : "");
        } else {
            // In non-values XML, each android: attribute missing from fwAttrs is removed along
            // with its value and leading whitespace.
            s = replaceAll(s, "\\s+android:(\\w+)=\"[^\"]*\"", m -> fwAttrs.contains(m.group(1)) ? m.group(0) : "");
            s = s.replace("\"@id/", "\"@+id/");  // forward references to ids declared later in the file
        }
        // Unchanged files are not rewritten, so the count in main includes only files that
        // changed.
        if (s.equals(o)) return false;
        Files.writeString(f, s);
        return true;
    }

    /**
     * Builds the result with appendReplacement; quoteReplacement makes dollar signs and
     * backslashes in fn's result literal, so a macro value such as "$1" is inserted as written.
     */
    static String replaceAll(String s, String re, java.util.function.Function<Matcher, String> fn) {
        Matcher m = Pattern.compile(re).matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
        return m.appendTail(sb).toString();
    }

    /**
     * valuesOnly keeps files whose parent folder name starts with "values"; the list is collected
     * before the walk stream closes.
     */
    static List<Path> xmlFiles(Path res, boolean valuesOnly) throws IOException {
        try (Stream<Path> w = Files.walk(res)) {
            return w.filter(p -> p.toString().endsWith(".xml"))
                    .filter(p -> !valuesOnly || p.getParent().getFileName().toString().startsWith("values"))
                    .collect(Collectors.toList());
        }
    }

    /**
     * Takes the first package="..." attribute preceded by whitespace in the raw manifest text; a
     * manifest without one throws IOException.
     */
    static String pkgOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * Writes entries in stream order to dest/name, replacing existing files; an entry is written
     * only if its normalized path still starts with dest and filter accepts its name, and closing
     * the zip stream closes in.
     */
    static void unzip(InputStream in, Path dest, java.util.function.Predicate<String> filter) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest) || !filter.test(e.getName())) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Sorting the walk in reverse puts children before parents (a/b before a), so each folder is
     * empty when it is deleted; a missing path returns at once.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> w = Files.walk(p)) {
            for (Path x : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
