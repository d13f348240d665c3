/*
 * Reads AAR archives from three folders under the build directory and extracts their jar contents
 * into the main or test class output. For the main folder it also copies each archive's resources,
 * rewriting XML along the way. It then runs aapt once with every collected resource folder and
 * writes a properties file pointing at the manifest, resource APK and assets. The loops in main
 * share the mainAars name set and append to the aapt command, so aapt can only start once all
 * three loops have finished.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (Maven has no Android plug-in here):
 * unpacks each AAR's classes.jar and libs/*.jar onto the class path (test-only AARs into the
 * test classes; those in target/aars/classes without their res), copies each AAR's res/ with the four rewrites that Debian's aapt v1 needs,
 * runs aapt to write R.java for the app and every library and the resource APK, and writes
 * the test_config.properties through which Robolectric finds them.
 *
 * Arguments: basedir, path of aapt's -I framework APK, build directory.
 */
public class PrepareAndroid {
    /**
     * Captures the first package attribute value in a library manifest, which is then passed to
     * aapt so it generates that library's R class.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        String framework = args[1];
        Path target = Paths.get(args[2]);
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path resOut = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/aapt");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Files.createDirectories(gen);
        // Only the resource copy is wiped each run, so resources from a removed AAR cannot reach
        // aapt; class outputs are merely created and keep earlier files.
        deleteTree(resOut);

        Set<String> mainAars = new LinkedHashSet<>();
        // The command starts with the app's own manifest and res, and each library res folder is
        // appended later as another -S; --auto-add-overlay lets those folders add new resources,
        // not only override existing ones.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        List<String> packages = new ArrayList<>();
        for (Path aar : list(target.resolve("aars/main"))) {
            mainAars.add(aar.getFileName().toString());
            // For example "foo-1.0.aar" gives "foo-1.0", so its resources land under
            // aar-res/foo-1.0/res, because entry names keep their res/ prefix.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                unpackJars(zip, classes);
                Path res = resOut.resolve(name);
                boolean hasRes = false;
                for (ZipEntry e : zip.stream().toList()) {
                    if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
                    Path out = res.resolve(e.getName());
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        byte[] data = in.readAllBytes();
                        // Only XML is turned into text and rewritten; images and other binary
                        // resources are copied byte for byte.
                        if (e.getName().endsWith(".xml")) {
                            data = rewrite(e.getName(), new String(data, StandardCharsets.UTF_8))
                                    .getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, data);
                    }
                    hasRes = true;
                }
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                if (manifest != null) {
                    String text = new String(zip.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher m = PACKAGE.matcher(text);
                    // A library joins aapt only if it has both a package attribute and at least
                    // one resource file; otherwise its classes are still unpacked, but no R class
                    // is made for it.
                    if (m.find() && hasRes) {
                        command.add("-S");
                        command.add(res.resolve("res").toString());
                        packages.add(m.group(1));
                    }
                }
            }
        }
        for (Path aar : list(target.resolve("aars/classes"))) {
            mainAars.add(aar.getFileName().toString());
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                unpackJars(zip, classes);
            }
        }
        for (Path aar : list(target.resolve("aars/all"))) {
            // Archives are matched by file name, so one found in aars/main or aars/classes never
            // reaches the test classes again.
            if (mainAars.contains(aar.getFileName().toString())) continue;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                unpackJars(zip, testClasses);
            }
        }
        // Packages are joined with colons, for example "a.b:c.d", and aapt writes an R.java for
        // each of them.
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            command.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(command).inheritIO().start();
        // A nonzero exit stops the build and shows the full command so it can be rerun by hand.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", command));

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_custom_package=taldedor.qiui.com\n");
    }

    /** aapt v1 reads none of this aapt2-only syntax. */
    static String rewrite(String name, String xml) {
        // Files under res/values get three rewrites; every other XML file has each "@id/"
        // reference turned into "@+id/", which declares the id where it is used.
        if (name.startsWith("res/values")) {
            // Self-closing <id name="x"/> and the empty-element form on the next line both become
            // <item type="id" name="x"/>.
            xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Only opening attr tags named in the android namespace lose their format attribute;
            // quoteReplacement keeps any $ or \ in the tag literal.
            Matcher m = Pattern.compile("<attr\\s[^>]*name=\"android:[^\"]+\"[^>]*>").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            }
            m.appendTail(sb);
            xml = sb.toString();
            // A dimen holding a bare number or percentage, such as "50%p", becomes a fraction
            // item; a value with a unit, such as "16dp", does not match.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"fraction\">$2</item>");
        } else {
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    static void unpackJars(ZipFile zip, Path dest) throws IOException {
        for (ZipEntry e : zip.stream().toList()) {
            String n = e.getName();
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                    for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                        // Skipping each jar's manifest stops them overwriting one another; for any
                        // other duplicate path, REPLACE_EXISTING lets the later jar win.
                        if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                        Path out = dest.resolve(c.getName());
                        Files.createDirectories(out.getParent());
                        Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder yields an empty list, so any of the three AAR folders may be absent.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting fixes the -S order and the order in which duplicate classes overwrite each
            // other, so results repeat from run to run.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parent folders, so each folder is already
            // empty when it is deleted.
            for (Path p : s.sorted((a, b) -> b.compareTo(a)).toList()) Files.delete(p);
        }
    }
}
