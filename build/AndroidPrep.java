/*
 * Android's part of the Maven build (run by exec-maven-plugin at generate-sources, as
 * `java build/AndroidPrep.java <basedir> <framework-res.apk>`):
 *  1. unpacks each AAR of target/aars.txt under target/aar/ and copies its classes (classes.jar,
 *     libs/*.jar) into target/classes, so that they are on the compile and test class paths;
 *  2. rewrites the AARs' resources into a form Debian's aapt (v1) reads;
 *  3. runs aapt over src/main/res with those resources, writing target/resources.ap_ (the APK
 *     Robolectric loads) and R.txt, and writes R.java for the manifest's package (the
 *     constants) and for every other package the code or the AARs name (nested classes that
 *     extend the first);
 *  4. lays the sources that are in the build under target/gen-src/java: src/main/java less the
 *     files listed in build/not-yet-built.txt and in README.md's list of what stays out, and
 *     stubs/java;
 *  5. writes Robolectric's com/android/tools/test_config.properties.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every step runs from main in one pass, and the helpers share the two static paths set at its
 * start, so the helpers can only be used after main has set them.
 */
public class AndroidPrep {

    /** R packages the project's own code imports, besides the manifest's. */
    static final List<String> APP_R_PACKAGES = List.of(
            "com.dranelix.android.base", "com.dranelix.android.blocking", "com.dranelix.android.ui",
            "com.dranelix", "com.dranelix.persistence", "com.dranelix.domain", "com.dranelix.core",
            "com.obrario.fitanalytics", "com.obrario.tracking", "com.example.galleryview");

    /**
     * Both hold absolute paths because base is made absolute, and link reads base to work out each
     * source's path relative to the project.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory, and args[1] goes unchanged to aapt's -I option as the
        // framework resources.
        base = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        target = base.resolve("target");
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);

        // 1 + 2: AARs
        List<Path> aars = new ArrayList<>();
        Path aarList = target.resolve("aars.txt");
        if (Files.exists(aarList)) {
            // The list is one line of paths joined by the platform's path separator (':' on Unix).
            // The trim drops the final newline and blank pieces are skipped, so a missing or empty
            // file gives no AARs.
            for (String s : Files.readString(aarList).trim().split(File.pathSeparator)) {
                if (!s.isBlank()) aars.add(Paths.get(s));
            }
        }
        Map<String, String> macros = new HashMap<>();
        Set<String> aarEntries = new HashSet<>();
        List<Path> unpacked = new ArrayList<>();
        for (Path aar : aars) {
            // Only a trailing ".aar" is cut, so "core-1.9.aar" unpacks to target/aar/core-1.9.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            // The marker is written last and holds the class entries copied out. An unpack that
            // stopped part way has no marker, so it is wiped and redone in full.
            Path done = dir.resolve(".unpacked");
            if (!Files.exists(done)) {
                deleteTree(dir);
                unzip(aar, dir, null);
                List<String> entries = new ArrayList<>();
                // Entries go into target/classes under their zip names, filtered by
                // keepClassEntry. Each name copied is recorded so the sweep below keeps that file.
                if (Files.exists(dir.resolve("classes.jar"))) entries.addAll(unzip(dir.resolve("classes.jar"), classes, AndroidPrep::keepClassEntry));
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                            entries.addAll(unzip(j, classes, AndroidPrep::keepClassEntry));
                        }
                    }
                }
                Files.write(done, entries);
            }
            // The marker is read even when the AAR was unpacked on an earlier run, so aarEntries
            // covers every AAR each time.
            aarEntries.addAll(Files.readAllLines(done));
            unpacked.add(dir);
            // Macros from all AARs go into one map before any rewriting, so one AAR can use a
            // macro another defines. If two AARs define the same name, the later one wins.
            collectMacros(dir.resolve("res"), macros);
        }
        // What a previous build compiled goes, so that a file taken out of the build leaves no class behind.
        try (Stream<Path> s = Files.walk(classes)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Zip names use '/', so the relative path is turned to '/' before the lookup. Any
                // file no AAR listed is deleted, including the project's own output from the last
                // compile.
                if (!aarEntries.contains(classes.relativize(p).toString().replace('\\', '/'))) Files.delete(p);
            }
        }
        // The insertion order is kept and duplicates fall away when an AAR names a package already
        // listed.
        Set<String> rPackages = new LinkedHashSet<>(APP_R_PACKAGES);
        List<Path> resDirs = new ArrayList<>();
        // The project's own resources come first in the -S order given to aapt.
        resDirs.add(base.resolve("src/main/res"));
        for (Path dir : unpacked) {
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) rPackages.add(manifestPackage(manifest));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                Path fixed = dir.resolve("res-aapt");
                // The marker is deleted with the rest of the directory when an AAR is unpacked
                // again, so each fresh unpack is rewritten once.
                if (!Files.exists(dir.resolve(".rewritten"))) {
                    deleteTree(fixed);
                    rewriteResources(res, fixed, macros);
                    Files.writeString(dir.resolve(".rewritten"), "");
                }
                resDirs.add(fixed);
            }
        }

        // 3: aapt and R
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        String mainPackage = manifestPackage(manifest);
        // Without this, the subclass R for the manifest's package would be written over the main R
        // file with the same path.
        rPackages.remove(mainPackage);
        Path apk = target.resolve("resources.ap_");
        Path rTxt = target.resolve("r/R.txt");
        Path gen = target.resolve("gen-src/java");
        // The generated tree is rebuilt from nothing on every run, so a source that has left the
        // build does not linger there.
        deleteTree(gen);
        Files.createDirectories(gen);
        // aapt runs again only when its outputs are missing or a file or directory under the
        // inputs is newer than the APK. For example, editing a layout after the last package makes
        // newest() return a later time, so aapt runs again.
        if (!Files.exists(apk) || !Files.exists(rTxt) || newest(Stream.concat(resDirs.stream(), Stream.of(manifest)).toArray(Path[]::new)) > Files.getLastModifiedTime(apk).toMillis()) {
            Files.createDirectories(target.resolve("r"));
            Files.createDirectories(target.resolve("r-java"));
            // --output-text-symbols writes R.txt into target/r, the file writeR reads.
            // --auto-add-overlay lets a later -S directory add resources the earlier ones lack.
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "--no-version-vectors", "--max-res-version", "29",
                    "-M", manifest.toString(), "-I", frameworkRes,
                    "-J", target.resolve("r-java").toString(),
                    "--output-text-symbols", target.resolve("r").toString(),
                    "-F", apk.toString()));
            for (Path r : resDirs) {
                // A directory that does not exist, such as a missing src/main/res, is left out of
                // the command.
                if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
            }
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            if (p.waitFor() != 0) {
                // Removing the APK makes the check above rerun aapt next time instead of taking a
                // half-written package as current.
                Files.deleteIfExists(apk);
                throw new IllegalStateException("aapt failed");
            }
        }
        writeR(rTxt, mainPackage, rPackages, gen);

        // 4: sources
        Set<String> excluded = new HashSet<>();
        // The file must exist. Its entries are paths relative to the project with '/', such as
        // src/main/java/a/B.kt, since link compares them that way, and lines starting with # are
        // skipped.
        for (String line : Files.readAllLines(base.resolve("build/not-yet-built.txt"))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
        }
        // README.md's list of what stays out for good: lines "    src/main/java/..." (indented).
        for (String line : Files.readAllLines(base.resolve("README.md"))) {
            // Only lines indented by exactly four spaces count, and trim turns each one into the
            // path itself.
            if (line.startsWith("    src/main/java/")) excluded.add(line.trim());
        }
        // The application module (NewNapApp, its actions, component and module) is compiled by
        // build/DiStep.java, after Dagger and Hilt have made what it calls.
        excluded.add("src/main/java/com/dranelix/android/apps/NewNapApp.kt");
        excluded.add("src/main/java/com/dranelix/android/apps/NapApplicationActions.kt");
        // Only the direct entries of the injection directory are listed, and the directory must
        // exist or the call throws.
        try (Stream<Path> s = Files.list(base.resolve("src/main/java/com/dranelix/android/apps/injection"))) {
            s.filter(f -> f.getFileName().toString().startsWith("NewNapApp"))
                    .forEach(f -> excluded.add(base.relativize(f).toString().replace('\\', '/')));
        }
        link(base.resolve("src/main/java"), gen, excluded);
        // A stub with the same relative path as a main source makes createLink fail, so link falls
        // back to a copy that replaces the main file.
        link(base.resolve("stubs/java"), gen, excluded);

        // 5: Robolectric's configuration
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        // Robolectric looks up this file by its class-path location,
        // com/android/tools/test_config.properties. Placing it under test-classes puts it on the
        // test class path.
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + mainPackage + "\n");
    }

    /**
     * The entry names are zip paths. For example, META-INF/CERT.RSA and
     * META-INF/versions/9/x.class are dropped, while META-INF/proguard/x.pro is kept.
     */
    static boolean keepClassEntry(String name) {
        return !name.equals("module-info.class") && !name.startsWith("META-INF/versions/")
                && !(name.startsWith("META-INF/") && (name.endsWith(".SF") || name.endsWith(".RSA") || name.endsWith(".DSA") || name.endsWith("MANIFEST.MF")));
    }

    static String manifestPackage(Path manifest) throws IOException {
        // The package is the first package="..." attribute found in the file's text, read with a
        // regex rather than an XML parser.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * The result is the latest modified time in milliseconds over every root, file and directory
     * walked, and 0 when no root exists.
     */
    static long newest(Path... roots) throws IOException {
        long newest = 0;
        for (Path root : roots) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : (Iterable<Path>) s::iterator) newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
            }
        }
        return newest;
    }

    /**
     * Each file is hard-linked where the file system allows it and copied where it does not. Files
     * whose project-relative path is in excluded are skipped.
     */
    static void link(Path from, Path to, Set<String> excluded) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                if (!Files.isRegularFile(p)) continue;
                // This path is relative to the project, not to from, so one excluded set serves
                // both source trees.
                String rel = base.relativize(p).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path dest = to.resolve(from.relativize(p).toString());
                Files.createDirectories(dest.getParent());
                try {
                    Files.createLink(dest, p);
                } catch (IOException | UnsupportedOperationException e) {
                    Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Declared as a single-method interface so that method references such as keepClassEntry fit.
     */
    interface EntryFilter { boolean keep(String name); }

    /**
     * The result is the names of the entries written, in the order they appear in the zip.
     * Directories and entries the filter rejects are not written, and a null filter keeps every
     * entry.
     */
    static List<String> unzip(Path zip, Path to, EntryFilter filter) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (filter != null && !filter.keep(e.getName()))) continue;
                Path dest = to.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves the target directory, such as "../x", is
                // skipped and left out of the names.
                if (!dest.startsWith(to.normalize())) continue;
                Files.createDirectories(dest.getParent());
                // ZipInputStream ends each read at the end of the current entry, so the copy takes
                // only this entry's bytes.
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                names.add(e.getName());
            }
        }
        return names;
    }

    /**
     * Files are deleted first and each directory after its contents, and a missing directory is a
     * no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        Files.walkFileTree(dir, new SimpleFileVisitor<>() {
            @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
            @Override public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException { Files.delete(d); return FileVisitResult.CONTINUE; }
        });
    }

    // ---- resources -------------------------------------------------------------------------

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    /**
     * Only XML files whose folder name starts with "values" are read. Each macro body is trimmed,
     * and a body containing an element does not match [^<]*.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                if (!p.toString().endsWith(".xml") || !p.getParent().getFileName().toString().startsWith("values")) continue;
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static final Set<String> AAPT_TYPES = Set.of("anim", "animator", "color", "drawable", "font",
            "interpolator", "layout", "menu", "mipmap", "raw", "transition", "values", "xml");

    static void rewriteResources(Path res, Path fixed, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                if (!Files.isRegularFile(p)) continue;
                // aapt v1 knows no navigation graphs; -v30+ folders are left out by --max-res-version
                if (!AAPT_TYPES.contains(p.getParent().getFileName().toString().split("-")[0])) continue;
                Path dest = fixed.resolve(res.relativize(p).toString());
                Files.createDirectories(dest.getParent());
                // Files other than XML are copied byte for byte. fixed was emptied beforehand, so
                // the copy finds no existing file.
                if (!p.toString().endsWith(".xml")) { Files.copy(p, dest); continue; }
                String text = Files.readString(p, StandardCharsets.UTF_8);
                boolean values = p.getParent().getFileName().toString().startsWith("values");
                // The attribute is removed together with the whitespace before it, in every XML
                // file.
                text = text.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                // Each @macro/name is replaced by the macro's body, and a name missing from the
                // map is left as written. quoteReplacement keeps any $ or \ in a body literal.
                Matcher macroUse = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (macroUse.find()) macroUse.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(macroUse.group(1), macroUse.group())));
                macroUse.appendTail(sb);
                text = sb.toString();
                if (values) {
                    // The definitions go once their uses have been inlined.
                    text = MACRO.matcher(text).replaceAll("");
                    // Both the self-closing and the empty-element forms of <id> become an id item.
                    text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    text = text.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "");
                    // Formats are dropped from android: attrs in either attribute order. For
                    // example, <attr name="android:textSize" format="dimension"/> becomes <attr
                    // name="android:textSize"/>.
                    text = text.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    text = text.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                    // A dimen holding a bare number or a percentage becomes a fraction item, so
                    // <dimen name="w">50%p</dimen> becomes <item type="dimen" format="fraction"
                    // name="w">50%p</item>.
                    text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([-0-9.]+%p?)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                } else {
                    // Outside values, each "@id/ reference becomes "@+id/, so aapt declares the id
                    // where it is referenced if no values file does.
                    text = text.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(dest, text, StandardCharsets.UTF_8);
            }
        }
    }

    // ---- R ---------------------------------------------------------------------------------

    static final int ANDROID_LSTAR = 0x01010647;

    /**
     * Reads R.txt lines of the forms "int type name value" and "int[] styleable Name { a, b }". It
     * writes the main R with the constants and, for each other package, an R whose classes inherit
     * them.
     */
    static void writeR(Path rTxt, String mainPackage, Set<String> packages, Path gen) throws IOException {
        Map<String, List<String>> fields = new TreeMap<>();
        Map<String, List<Integer>> arrays = new LinkedHashMap<>();
        Map<String, Integer> styleableIndex = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // The limit of four parts keeps an array's spaced body whole in p[3], and shorter
            // lines such as blanks are skipped.
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            if (p[0].equals("int[]")) {
                List<Integer> values = new ArrayList<>();
                String body = p[3].replace("{", "").replace("}", "").trim();
                // Integer.decode reads the 0x-prefixed values, and empty braces give an empty
                // array.
                if (!body.isEmpty()) for (String v : body.split(",")) values.add(Integer.decode(v.trim()));
                arrays.put(p[2], values);
            } else if (p[1].equals("styleable")) {
                styleableIndex.put(p[2], Integer.decode(p[3].trim()));
            } else {
                // The TreeMap sorts the types, so the nested classes come out in alphabetical
                // order.
                fields.computeIfAbsent(p[1], k -> new ArrayList<>()).add("        public static final int " + p[2] + " = " + p[3].trim() + ";");
            }
        }
        // android:lStar (API 31) can't pass aapt v1, but the AARs' code reads its index.
        List<Integer> csl = arrays.get("ColorStateListItem");
        // The index is added only when the array exists and aapt did not already give it, so a
        // second run over the same R.txt adds nothing.
        if (csl != null && !styleableIndex.containsKey("ColorStateListItem_android_lStar")) {
            // The framework id goes where it keeps the array in unsigned order. For [0x010101a5,
            // 0x0101031f, 0x7f030001] the scan stops at 0x7f030001, so at=2.
            int at = 0;
            while (at < csl.size() && Integer.compareUnsigned(csl.get(at), ANDROID_LSTAR) < 0) at++;
            csl.add(at, ANDROID_LSTAR);
            for (Map.Entry<String, Integer> e : styleableIndex.entrySet()) {
                // Indices at or past the insertion point move up one. In that example
                // ColorStateListItem_alpha at 2 becomes 3, matching the array's new layout.
                if (e.getKey().startsWith("ColorStateListItem_") && e.getValue() >= at) e.setValue(e.getValue() + 1);
            }
            styleableIndex.put("ColorStateListItem_android_lStar", at);
        }
        List<String> styleable = new ArrayList<>();
        for (Map.Entry<String, List<Integer>> e : arrays.entrySet()) {
            // Each value prints as eight hex digits, so 0x1010647 is written as 0x01010647.
            styleable.add("        public static final int[] " + e.getKey() + " = {"
                    + e.getValue().stream().map(v -> String.format("0x%08x", v)).collect(Collectors.joining(",")) + "};");
        }
        for (Map.Entry<String, Integer> e : styleableIndex.entrySet()) {
            styleable.add("        public static final int " + e.getKey() + " = " + e.getValue() + ";");
        }
        // The styleable lines all came from the array and index branches, so this list is the
        // whole styleable class.
        fields.put("styleable", styleable);

        StringBuilder main = new StringBuilder("package " + mainPackage + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            main.append("    public static class ").append(e.getKey()).append(" {\n");
            for (String f : e.getValue()) main.append(f).append('\n');
            main.append("    }\n");
        }
        main.append("}\n");
        writeJava(gen, mainPackage, "R", main.toString());
        // pkg.R.string.x resolves to the main constant because each nested class extends the main
        // one. This works because those classes are public, static and not final.
        for (String pkg : packages) {
            StringBuilder r = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String type : fields.keySet()) {
                r.append("    public static class ").append(type).append(" extends ").append(mainPackage).append(".R.").append(type).append(" {}\n");
            }
            r.append("}\n");
            writeJava(gen, pkg, "R", r.toString());
        }
    }

    static void writeJava(Path gen, String pkg, String name, String text) throws IOException {
        // The package's dots become directories, so com.x and R give gen/com/x/R.java.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve(name + ".java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, text);
    }
}
