/*
 * Builds Android resources for JVM tests from a list of AARs. Each AAR is unpacked and its jars'
 * classes are copied into target/classes. Each library's res/ is then converted to syntax aapt1
 * accepts, and a single aapt run over the app's and libraries' resources produces resources.ap_
 * and the app's R.java. After that, every library package gets an R that extends the app R, and
 * Robolectric's config is written pointing at both outputs. Macros must be gathered from every AAR
 * before any rewrite, because one library may use a macro that another defines. The app R must
 * also be made non-final before any library R class extends it.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (JDK only):
 * java tools/AndroidResources.java AAR_LIST_FILE FRAMEWORK_RES_APK
 * unpacks the AARs (classes into target/classes), rewrites their res/ for aapt1, runs aapt,
 * writes the library R stubs and Robolectric's test_config.properties.
 */
public class AndroidResources {
    /**
     * All paths are relative to the working directory, so the tool has to run from the project
     * root that holds src/main and target.
     */
    static final Path T = Paths.get("target"), AAR = T.resolve("aar"), APT = T.resolve("aapt");
    static final Path GEN = T.resolve("generated-sources/aapt"), CLASSES = T.resolve("classes");
    static final Path MANIFEST = Paths.get("src/main/AndroidManifest.xml"), RES = Paths.get("src/main/res");
    // API >= 30 attributes used unversioned by the libraries: name -> id in android.R$attr (android-all 35)
    static final Map<String, String> COMPAT_ATTRS = Map.of("lStar", "0x01010647");

    /**
     * a[0] names a file holding paths joined by the platform path separator, and blank entries are
     * dropped, so "x.aar::y.aar" gives two AARs.
     */
    public static void main(String[] a) throws Exception {
        List<Path> aars = Arrays.stream(Files.readString(Paths.get(a[0])).trim().split(File.pathSeparator))
                .filter(s -> !s.isBlank()).map(Paths::get).collect(Collectors.toList());
        Path framework = Paths.get(a[1]);
        String stamp = stamp(aars, framework);
        Path stampFile = APT.resolve("stamp");
        Path cfg = T.resolve("test-classes/com/android/tools/test_config.properties");
        // The config file is checked too, because target/test-classes can be removed while the
        // stamp in target/aapt survives.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(cfg)) {
            System.out.println("[aapt] up to date");
            return;
        }
        long t0 = System.currentTimeMillis();
        // target/classes is only created, not cleared, since Maven's compiled classes share it;
        // the three generated trees are wiped so nothing from a dropped AAR or resource lingers.
        deleteTree(AAR); deleteTree(APT); deleteTree(GEN);
        Files.createDirectories(APT); Files.createDirectories(GEN); Files.createDirectories(CLASSES);
        List<Path> dirs = new ArrayList<>();
        for (Path aar : aars) dirs.add(unpack(aar));
        // If two AARs define the same macro, the one read last wins, because files are visited in
        // AAR order and sorted path order.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path d : dirs) for (Path f : files(d.resolve("res"))) if (f.toString().endsWith(".xml")) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // --max-res-version 29 matches the API 29 framework APK, and the second -I adds the compat
        // package built here first. aapt1 gives the leftmost -S priority, so app resources
        // override libraries and earlier AARs override later ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", "29", "-M", MANIFEST.toString(), "-I", framework.toString(),
                "-I", compat(framework).toString(), "-J", GEN.toString(), "-F", APT.resolve("resources.ap_").toString()));
        if (Files.isDirectory(RES)) cmd.addAll(List.of("-S", RES.toString()));
        for (Path d : dirs) {
            Path res = rewrite(d, macros);
            // An AAR without resources never gets a res-aapt1 folder, so it adds no -S.
            if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        }
        run(cmd);
        String pkg = manifestPackage(MANIFEST);
        Path appR = GEN.resolve(pkg.replace('.', '/')).resolve("R.java");
        // Inner classes are made non-final so the library R classes written next can extend them.
        Files.writeString(appR, Files.readString(appR).replace("public static final class ", "public static class "));
        // The set is seeded with the app package so that no AAR sharing it overwrites the app R;
        // among AARs with the same package, the first wins.
        Set<String> done = new HashSet<>(Set.of(pkg));
        for (Path d : dirs) libraryR(d, pkg, done);
        Files.createDirectories(cfg.getParent());
        // Absolute paths let Robolectric find the files whatever its working directory is.
        Files.writeString(cfg, "android_merged_manifest=" + MANIFEST.toAbsolutePath() + "\n"
                + "android_resource_apk=" + APT.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + pkg + "\n");
        // The stamp was deleted along with target/aapt and is rewritten only here, after every
        // step has succeeded, so a failed run is redone in full next time.
        Files.writeString(stampFile, stamp);
        // The app package seeded into the set is subtracted, so only library R classes are
        // counted.
        System.out.printf("[aapt] %d AARs, %d library R classes, %d ms%n", dirs.size(), done.size() - 1,
                System.currentTimeMillis() - t0);
    }

    /**
     * AARs count by path alone; the manifest, framework APK, this script and each app res file
     * count by path, size and modification time, e.g. "src/main/AndroidManifest.xml 812
     * 1700000000000".
     */
    static String stamp(List<Path> aars, Path framework) throws IOException {
        StringBuilder sb = new StringBuilder(String.join("\n", aars.stream().map(Path::toString).toList()));
        List<Path> inputs = new ArrayList<>(List.of(MANIFEST, framework, Paths.get("tools/AndroidResources.java")));
        if (Files.isDirectory(RES)) inputs.addAll(files(RES));
        for (Path p : inputs) sb.append('\n').append(p).append(' ').append(Files.size(p)).append(' ')
                .append(Files.getLastModifiedTime(p).toMillis());
        return sb.toString();
    }

    /** Unzips an AAR into target/aar/NAME and copies its classes into target/classes. */
    static Path unpack(Path aar) throws IOException {
        Path dir = AAR.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Entries whose normalized path leaves dir, such as "../x", are skipped, as are
                // directory entries; parent folders are created from the file paths instead.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // classes.jar comes first, then anything under libs/, and only existing names ending in
        // .jar are read.
        List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
        if (Files.isDirectory(dir.resolve("libs"))) jars.addAll(files(dir.resolve("libs")));
        for (Path jar : jars) if (Files.exists(jar) && jar.toString().endsWith(".jar")) {
            try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // Module descriptors and jar manifests are left out of target/classes; other
                    // same-named entries from later jars replace earlier ones.
                    if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")) continue;
                    Path out = CLASSES.resolve(n);
                    Files.createDirectories(out.getParent());
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return dir;
    }

    /** Copies an AAR's res/ to res-aapt1/, rewriting the aapt2-only syntax that aapt1 rejects. */
    static Path rewrite(Path dir, Map<String, String> macros) throws IOException {
        Path from = dir.resolve("res"), to = dir.resolve("res-aapt1");
        // The version must be a whole qualifier: "values-v31" and "values-night-v31" are dropped
        // (31 > 29), "values-v21" is kept, and folders without -vN are kept.
        Pattern version = Pattern.compile("-v(\\d+)(-|$)");
        for (Path f : files(from)) {
            Path rel = from.relativize(f);
            String folder = rel.getName(0).toString();
            Matcher v = version.matcher(folder);
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path out = to.resolve(rel.toString());
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
            // In order: macro definitions are removed, <id name="a"/> becomes <item type="id"
            // name="a"/>, format is dropped from android: attrs in either attribute order, and
            // <dimen name="d">50%</dimen> becomes <item name="d" type="dimen">50%</item>.
            String s = Files.readString(f)
                    .replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "")
                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>")
                    .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>")
                    .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            // quoteReplacement keeps any $ or \ in a macro value literal, and an unknown
            // @macro/name is left as written.
            s = Pattern.compile("@macro/([\\w.]+)").matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            // Only folders whose names begin with layout are changed, so an id first referenced
            // there is still created.
            if (folder.startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            Files.writeString(out, s);
        }
        return to;
    }

    /** Package "android" holding the API >= 30 attributes that framework-res.apk (API 29) lacks. */
    static Path compat(Path framework) throws IOException, InterruptedException {
        // The package is named android and built with -x so its attrs take the framework-style ids
        // given in COMPAT_ATTRS, letting library references to android:lStar resolve against an
        // API 29 framework.
        Path dir = APT.resolve("compat"), apk = APT.resolve("android-compat.apk");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        StringBuilder x = new StringBuilder("<resources>\n");
        // Each name gets both an attr declaration and a public entry that pins it to its fixed id.
        COMPAT_ATTRS.forEach((n, id) -> x.append("  <attr name=\"").append(n).append("\" format=\"float\"/>")
                .append("<public type=\"attr\" name=\"").append(n).append("\" id=\"").append(id).append("\"/>\n"));
        Files.writeString(dir.resolve("res/values/public.xml"), x.append("</resources>\n"));
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-I", framework.toString(), "-F", apk.toString()));
        return apk;
    }

    /** Writes P.R (P = the AAR's package) whose inner classes extend the app R's, for each AAR with an R.txt. */
    static void libraryR(Path dir, String appPkg, Set<String> done) throws IOException {
        Path rtxt = dir.resolve("R.txt");
        // An absent or empty R.txt produces no R class, and a package already in done is skipped.
        if (!Files.exists(rtxt) || Files.size(rtxt) == 0) return;
        String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
        if (!done.add(pkg)) return;
        Set<String> types = new TreeSet<>();
        // The type is the second space-separated token: "int attr foo 0x7f010000" gives attr, and
        // "int[] styleable Bar { ... }" gives styleable; the TreeSet sorts the types and removes
        // duplicates.
        for (String line : Files.readAllLines(rtxt)) if (!line.isBlank()) types.add(line.split(" ")[1]);
        StringBuilder s = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        // Each line reads like "public static class attr extends APP.R.attr {}", so library code
        // sees the ids aapt assigned in the app R through inherited static fields.
        for (String t : types) s.append("  public static class ").append(t).append(" extends ").append(appPkg)
                .append(".R.").append(t).append(" {}\n");
        Path out = GEN.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, s.append("}\n"));
    }

    static String manifestPackage(Path manifest) throws IOException {
        // The first package="..." in the file is taken; if there is none, an IOException is
        // thrown.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout, and all output is read before waitFor so a full pipe
        // cannot stall aapt. Two known noisy warnings are filtered out before printing.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))
                .lines().filter(l -> !l.contains("entry count inconsistent") && !l.contains("beyond type entryCount")).toList();
        int rc = p.waitFor();
        out.forEach(System.out::println);
        // A non-zero exit aborts the build and reports the full command.
        if (rc != 0) throw new IOException("aapt failed (" + rc + "): " + String.join(" ", cmd));
    }

    static List<Path> files(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        // A missing directory yields an empty list; sorting keeps the stamp, macro order and
        // copies the same from run to run.
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().toList(); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their parent directories.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
