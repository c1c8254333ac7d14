// Build step that Maven runs before compiling (see pom.xml): it stands in for the Android Gradle
// plugin. It unpacks the AARs' classes, links the app's and the libraries' resources with Debian's
// aapt into target/resources.ap_ (read by Robolectric) and writes the R classes.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Unpacks every AAR under target/aars into target/classes and target/lib-res, patches each
 * library's resource XML so Debian's aapt accepts it, then runs aapt once over the app's res
 * folder followed by every library res folder. The app's R.java that aapt writes is then reread to
 * give each library package its own R class with the merged ids. AARs under target/test-aars only
 * contribute classes, to target/test-classes, and are skipped when target/aars has one of the same
 * file name. The whole run is skipped while resources.ap_ is newer than every file under src/main
 * and pom.xml.
 */
public class AndroidBuild {
    /**
     * Passed as aapt's -I include, so references to android: resources and attributes resolve
     * against the framework.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.as.allah.names.asmaul.husna";
    // Resource folders for API 31 and later need a newer framework than Debian's.
    static final Pattern NEW_API = Pattern.compile(".*-v(3[1-9]|[4-9]\\d)(/.*)?");
    /**
     * The trailing whitespace is part of the match, so removing a macro definition leaves no blank
     * line behind.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        Path libRes = target.resolve("lib-res");
        Path gen = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");
        // The APK must be strictly newer than every file and folder walked under src/main and than
        // pom.xml; deleting resources.ap_ forces a full rebuild.
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).toMillis() > newest(base.resolve("src/main"), base.resolve("pom.xml"))) {
            return; // up to date
        }
        // Clearing both outputs first keeps resources and R classes of AARs that are no longer
        // present from being linked or compiled.
        deleteTree(libRes);
        deleteTree(gen);
        Files.createDirectories(gen);
        Set<String> mainAars = new HashSet<>();
        // Keyed by library package; merge concatenates the R.txt texts of two AARs that share a
        // package, and the TreeMap writes the R classes in a stable order.
        Map<String, String> libraryRTxt = new TreeMap<>();
        // With -m, aapt writes R.java into package folders under -J; --auto-add-overlay lets the
        // library folders added later as -S supply resources the app does not define.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(),
                "-A", base.resolve("src/main/assets").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // list() sorts its result, so the aapt folder order and the order in which same-named
        // classes overwrite each other are the same on every run.
        for (Path aar : list(target.resolve("aars"))) {
            String name = aar.getFileName().toString();
            mainAars.add(name);
            Path res = libRes.resolve(name.replace(".aar", ""));
            String[] manifestAndR = unpack(aar, target.resolve("classes"), res);
            if (manifestAndR[1] != null) {
                libraryRTxt.merge(manifestAndR[0], manifestAndR[1], String::concat);
            }
            // The folder exists only if the AAR had res/ entries outside the skipped API 31+
            // folders.
            if (Files.isDirectory(res)) {
                fixResources(res);
                aapt.add("-S");
                aapt.add(res.toString());
            }
        }
        for (Path aar : list(target.resolve("test-aars"))) {
            if (!mainAars.contains(aar.getFileName().toString())) {
                unpack(aar, target.resolve("test-classes"), null);
            }
        }
        // inheritIO sends aapt's messages straight to the build output.
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // This must follow aapt, because it reads the app R.java that aapt has just generated.
        writeLibraryRClasses(gen, libraryRTxt);
    }

    /**
     * Returns the latest modification time of any file or folder under the given paths, or 0 when
     * no paths are given.
     */
    static long newest(Path... paths) throws IOException {
        long newest = 0;
        for (Path path : paths) {
            try (var files = Files.walk(path)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    newest = Math.max(newest, Files.getLastModifiedTime(file).toMillis());
                }
            }
        }
        return newest;
    }

    /**
     * A missing folder gives an empty list, so a project with no AARs still builds.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (var files = Files.list(dir)) {
            return files.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (var files = Files.walk(dir)) {
                // Reverse order puts a folder's contents before the folder itself, so each folder
                // is already empty when it is deleted.
                for (Path p : files.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(p);
                }
            }
        }
    }

    /** Unpacks classes.jar and libs/*.jar into classes and res/ into res; returns {package, R.txt}. */
    static String[] unpack(Path aar, Path classes, Path res) throws IOException {
        // Index 0 holds the manifest's package, index 1 the R.txt text; either stays null if that
        // entry is absent.
        String[] manifestAndR = new String[2];
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // A nested jar cannot be read in place, so its bytes are read fully and opened
                    // as a second zip stream.
                    unzip(new ZipInputStream(new ByteArrayInputStream(zip.readAllBytes())), classes);
                } else if (res != null && name.startsWith("res/") && !NEW_API.matcher(name.substring(4)).matches()) {
                    Path out = res.resolve(name.substring(4));
                    Files.createDirectories(out.getParent());
                    Files.write(out, zip.readAllBytes());
                } else if (name.equals("AndroidManifest.xml")) {
                    // Only the first package="..." attribute in the manifest text is taken; if
                    // none is found the package stays null.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                    manifestAndR[0] = m.find() ? m.group(1) : null;
                } else if (name.equals("R.txt")) {
                    manifestAndR[1] = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        // A blank R.txt counts as missing, so main never merges it.
        if (manifestAndR[1] != null && manifestAndR[1].isBlank()) {
            manifestAndR[1] = null;
        }
        return manifestAndR;
    }

    static void unzip(ZipInputStream zip, Path dir) throws IOException {
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            // Entries under META-INF are not copied; Files.write truncates an existing file, so a
            // later jar's class replaces an earlier one of the same name.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                continue;
            }
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.write(out, zip.readAllBytes());
        }
    }

    /** Rewrites what Debian's aapt (v1) rejects in the libraries' resources. */
    static void fixResources(Path res) throws IOException {
        // Macros are gathered from all files before any rewriting, so a reference can use a macro
        // defined in another file.
        Map<String, String> macros = new HashMap<>();
        List<Path> xml;
        try (var files = Files.walk(res)) {
            xml = files.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        for (Path file : xml) {
            Matcher m = MACRO.matcher(Files.readString(file));
            while (m.find()) {
                // The key keeps the "@macro/" prefix, so the matched reference text can be looked
                // up as it stands.
                macros.put("@macro/" + m.group(1), m.group(2).trim());
            }
        }
        for (Path file : xml) {
            String text = Files.readString(file);
            // For example, <id name="x"/> becomes <item type="id" name="x"/>, and a dimen such as
            // 50% becomes an item of type dimen, while android: attrs lose their format attribute.
            String fixed = MACRO.matcher(text).replaceAll("")
                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>")
                    // A local attr keeps the R field ColorStateListItem_android_lStar that AndroidX reads.
                    .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>")
                    .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            // In layout folders, "@id/" becomes "@+id/", so an id that is only referenced there is
            // still created.
            if (file.getParent().getFileName().toString().startsWith("layout")) {
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            // Up to three passes resolve a macro whose value names another macro; an unknown macro
            // is left as it is, and quoteReplacement keeps $ and \ in values literal.
            for (int pass = 0; pass < 3 && fixed.contains("@macro/"); pass++) {
                Matcher m = Pattern.compile("@macro/[A-Za-z0-9_.]+").matcher(fixed);
                fixed = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(), r.group())));
            }
            // Only files whose text changed are rewritten.
            if (!fixed.equals(text)) {
                Files.writeString(file, fixed);
            }
        }
    }

    /** Writes each library's R class: its own symbols (R.txt) with the ids of the merged table. */
    static void writeLibraryRClasses(Path gen, Map<String, String> libraryRTxt) throws IOException {
        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Maps "type name", for example "string app_name", to a declaration copied from the app R
        // but written without final.
        Map<String, String> merged = new HashMap<>();
        String type = null;
        StringBuilder pending = null;
        String pendingKey = null;
        for (String line : Files.readAllLines(appR)) {
            Matcher cls = Pattern.compile("public static final class (\\w+) \\{").matcher(line);
            Matcher field = Pattern.compile("public static final (int(?:\\[\\])?) (\\w+)\\s*=(.*)").matcher(line);
            // Array fields such as styleables span several lines, so the text is gathered until a
            // line containing ';' ends the declaration.
            if (pending != null) {
                pending.append(line.trim());
                if (line.contains(";")) {
                    merged.put(pendingKey, pending.toString());
                    pending = null;
                }
            } else if (cls.find()) {
                type = cls.group(1);
            } else if (field.find()) {
                String declaration = "public static " + field.group(1) + " " + field.group(2) + " = " + field.group(3).trim();
                if (declaration.endsWith(";")) {
                    merged.put(type + " " + field.group(2), declaration);
                } else {
                    pendingKey = type + " " + field.group(2);
                    pending = new StringBuilder(declaration);
                }
            }
        }
        for (Map.Entry<String, String> library : libraryRTxt.entrySet()) {
            // A null package or the app's own package is skipped, since aapt has already written
            // the app's R class.
            if (library.getKey() == null || library.getKey().equals(APP_PACKAGE)) {
                continue;
            }
            Map<String, List<String>> byType = new TreeMap<>();
            // Each R.txt line reads "int type name value", so parts[1] and parts[2] form the
            // merged key; symbols missing from the merged table are dropped.
            for (String line : library.getValue().split("\n")) {
                String[] parts = line.trim().split(" ");
                if (parts.length < 3) {
                    continue;
                }
                String declaration = merged.get(parts[1] + " " + parts[2]);
                if (declaration != null) {
                    byType.computeIfAbsent(parts[1], k -> new ArrayList<>()).add(declaration);
                }
            }
            StringBuilder out = new StringBuilder("package " + library.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> t : byType.entrySet()) {
                out.append("  public static final class ").append(t.getKey()).append(" {\n");
                // The TreeSet sorts the declarations and removes duplicates, which appear when two
                // AARs share a package and their R.txt texts were concatenated.
                for (String declaration : new TreeSet<>(t.getValue())) {
                    out.append("    ").append(declaration).append("\n");
                }
                out.append("  }\n");
            }
            Path file = gen.resolve(library.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, out.append("}\n"));
        }
    }
}
