import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The build's DI step, run by Maven after the compile (process-classes). Dagger and Hilt generate
 * what the committed tree does not hold; nothing they write replaces a class the tree has.
 *  A. Dagger's and Hilt's processors (javac -proc:only) over the compiled @Module classes, the
 *     committed Hilt injectors/modules and the @HiltViewModel classes that lack their _HiltModules:
 *     the module factories the tree lacks and Hilt's aggregated dependencies are compiled into
 *     target/classes.
 *  B. kapt over the application module (APP: NewNapApp, its actions, component, modules, which
 *     AndroidPrep leaves out of the main compile): DaggerNewNapAppComponent, Hilt_NewNapApp, Hilt's
 *     components and the @Inject factories the graph needs and the tree lacks.
 *  R. Room's processor over the database class: AppDatabase_Impl and the DAO implementations the
 *     tree lacks, compiled into target/classes.
 *  C. the application module and B's output compiled into target/classes.
 * While the application module is not yet built (build/not-yet-built.txt), the step does nothing.
 */
public class DiStep {
    static final String MAIN_JAVA = "src/main/java/";
    static final String APP_DIR = "com/dranelix/android/apps/";
    static final List<String> APP_KOTLIN = List.of(APP_DIR + "NewNapApp.kt", APP_DIR + "NapApplicationActions.kt",
            APP_DIR + "injection/NewNapAppComponent.kt", APP_DIR + "injection/NewNapAppModule.kt",
            APP_DIR + "injection/NewNapAppHiltModule.kt");
    static Path base, target, classes, work;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        classes = target.resolve("classes");
        work = target.resolve("di");
        Set<String> out = new TreeSet<>(Files.readAllLines(base.resolve("build/not-yet-built.txt")).stream()
                .map(String::trim).collect(Collectors.toSet()));
        for (String app : APP_KOTLIN) {
            if (out.contains(MAIN_JAVA + app)) {
                System.out.println("DI step: " + app + " is not yet built; skipped");
                return;
            }
        }
        String cp = classes + File.pathSeparator + Files.readString(work.resolve("cp.txt")).trim();
        String processors = jars(work.resolve("processors"));

        // A: over the project's classes (AndroidPrep lists the AARs' ones it unpacked there)
        Set<String> aarClasses = new TreeSet<>();
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            for (Path dir : (Iterable<Path>) s::iterator) {
                if (Files.exists(dir.resolve(".unpacked"))) aarClasses.addAll(Files.readAllLines(dir.resolve(".unpacked")));
            }
        }
        Set<String> names = new LinkedHashSet<>();
        try (Stream<Path> s = Files.walk(classes)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                String rel = classes.relativize(p).toString().replace('\\', '/');
                if (!rel.endsWith(".class") || aarClasses.contains(rel)) continue;
                String name = rel.substring(0, rel.length() - 6);
                String bytes = new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1);
                boolean hiltViewModelWithoutModules = bytes.contains("Ldagger/hilt/android/lifecycle/HiltViewModel;")
                        && !Files.exists(classes.resolve(name + "_HiltModules.class"));
                if (bytes.contains("Ldagger/Module;") || bytes.contains("Ldagger/hilt/EntryPoint;")
                        || name.endsWith("_GeneratedInjector") || hiltViewModelWithoutModules) {
                    // javac takes top-level classes; their nested modules are processed with them.
                    names.add(name.split("\\$")[0].replace('/', '.'));
                }
            }
        }
        Path aOut = fresh("a");
        run(List.of("javac", "-proc:only", "-processorpath", processors, "-cp", cp, "-s", aOut.toString(),
                "-d", aOut.toString(), "-Adagger.hilt.disableModulesHaveInstallInCheck=true", "-Xmaxerrs", "1000"),
                new ArrayList<>(names));
        compileJava(newOnly(aOut), cp);

        // R: Room's processor over the database, for its AppDatabase_Impl and DAO implementations
        // (a DAO implementation the tree holds is kept).
        Path rOut = fresh("room-out");
        run(List.of("javac", "-proc:only", "-processorpath", jars(work.resolve("room")),
                "-cp", jars(work.resolve("room-stdlib")) + File.pathSeparator + cp, "-s", rOut.toString(),
                "-d", rOut.toString(), "-Aroom.incremental=false"), List.of("com.dranelix.persistence.database.room.AppDatabase"));
        compileJava(newOnly(rOut), cp);

        // B
        Path stubs = fresh("stubs"), sources = fresh("sources"), kaptClasses = fresh("kapt-classes"), incremental = fresh("incremental");
        List<String> kapt = new ArrayList<>(List.of("java", "-cp", jars(work.resolve("kotlinc")),
                "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                "-Xplugin=" + jars(work.resolve("kapt")),
                "-P", "plugin:org.jetbrains.kotlin.kapt3:sources=" + sources,
                "-P", "plugin:org.jetbrains.kotlin.kapt3:classes=" + kaptClasses,
                "-P", "plugin:org.jetbrains.kotlin.kapt3:stubs=" + stubs,
                "-P", "plugin:org.jetbrains.kotlin.kapt3:incrementalData=" + incremental,
                "-P", "plugin:org.jetbrains.kotlin.kapt3:aptMode=stubsAndApt",
                "-P", "plugin:org.jetbrains.kotlin.kapt3:correctErrorTypes=true"));
        // The app's own Dagger modules (NewNapAppModule ...) belong to the Dagger component, not Hilt's.
        // fastInit: the components build each class through its factory's newInstance and its
        // members injector, the two static methods every committed factory and injector has.
        kapt.addAll(List.of("-P", "plugin:org.jetbrains.kotlin.kapt3:apoptions="
                + processorOptions(Map.of("dagger.hilt.disableModulesHaveInstallInCheck", "true",
                        "dagger.fastInit", "enabled"))));
        for (String jar : processors.split(File.pathSeparator)) {
            kapt.addAll(List.of("-P", "plugin:org.jetbrains.kotlin.kapt3:apclasspath=" + jar));
        }
        // kapt runs on the K1 front end.
        kapt.addAll(List.of("-language-version", "1.9", "-api-version", "1.9", "-jvm-target", "17", "-nowarn",
                "-no-stdlib", "-cp", cp, "-d", fresh("kapt-out").toString()));
        List<String> appSources = APP_KOTLIN.stream().map(a -> base.resolve(MAIN_JAVA + a).toString()).collect(Collectors.toList());
        run(kapt, appSources);

        // C: the generated copies of committed classes (the app module's factories) give way to the tree's.
        List<String> generated = newOnly(sources);
        List<String> kotlinc = new ArrayList<>(List.of("java", "-cp", jars(work.resolve("kotlinc")),
                "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-api-version", "2.0", "-jvm-target", "17", "-nowarn",
                "-no-stdlib", "-cp", cp, "-d", classes.toString()));
        List<String> kotlinSources = new ArrayList<>(appSources);
        kotlinSources.addAll(generated);
        run(kotlinc, kotlinSources);
        List<String> java = new ArrayList<>(generated);
        try (Stream<Path> s = Files.list(base.resolve(MAIN_JAVA + APP_DIR + "injection"))) {
            s.filter(p -> p.getFileName().toString().startsWith("NewNapAppModule_")).forEach(p -> java.add(p.toString()));
        }
        compileGenerated(java, cp);
        System.out.println("DI step: " + generated.size() + " generated classes for the application");
    }

    /** kapt's form of processor options: the pairs as Java serialization writes them, in base 64. */
    static String processorOptions(Map<String, String> options) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(options.size());
            for (Map.Entry<String, String> e : options.entrySet()) {
                out.writeUTF(e.getKey());
                out.writeUTF(e.getValue());
            }
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /** The .java files under dir whose class neither target/classes nor the tree holds. */
    static List<String> newOnly(Path dir) throws IOException {
        List<String> keep = new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                String rel = dir.relativize(p).toString().replace('\\', '/');
                if (!rel.endsWith(".java")) continue;
                String name = rel.substring(0, rel.length() - 5);
                if (Files.exists(classes.resolve(name + ".class")) || Files.exists(base.resolve(MAIN_JAVA + rel))) continue;
                keep.add(p.toString());
            }
        }
        return keep;
    }

    /**
     * Compiles the application module's generated code. The older committed members injectors
     * take each injected value as a javax.inject.Provider where today's Dagger passes the value
     * itself: javac names each such argument, and it is handed on wrapped in a provider
     * (InstanceFactory), once, before the compile is repeated (with the module calls below).
     */
    static void compileGenerated(List<String> files, String cp) throws Exception {
        if (files.isEmpty()) return;
        for (int attempt = 0; ; attempt++) {
            Path argFile = argFile(files);
            Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "javac").toString(),
                    "-proc:none", "-nowarn", "-Xmaxerrs", "10000", "-cp", cp, "-d", classes.toString(), "@" + argFile)
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int rc = p.waitFor();
            Files.delete(argFile);
            if (rc == 0) return;
            if (attempt > 0 || !(wrapProviderArguments(out) | callModulesDirectly(out))) {
                System.out.print(out);
                throw new IllegalStateException("DI step failed (" + rc + "): javac of the generated components");
            }
        }
    }

    /** Wraps each argument javac reports as "X cannot be converted to Provider<X>"; false if none. */
    static boolean wrapProviderArguments(String javacOutput) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?m)^(.+\\.java):(\\d+): error: (?:incompatible types|argument mismatch).*cannot be converted to (?:javax\\.inject\\.)?Provider<.*\\R.*\\R( *)\\^")
                .matcher(javacOutput);
        Map<Path, List<int[]>> edits = new java.util.HashMap<>();
        while (m.find()) {
            edits.computeIfAbsent(Paths.get(m.group(1)), k -> new ArrayList<>())
                    .add(new int[] {Integer.parseInt(m.group(2)) - 1, m.group(3).length()});
        }
        for (Map.Entry<Path, List<int[]>> e : edits.entrySet()) {
            List<String> lines = new ArrayList<>(Files.readAllLines(e.getKey()));
            for (int[] at : e.getValue()) {
                // The call is X_MembersInjector.injectY(instance, value): the value is its second argument.
                String line = lines.get(at[0]);
                int call = line.lastIndexOf("_MembersInjector.inject", at[1]);
                if (call < 0) continue;
                int start = line.indexOf(", ", line.indexOf('(', call)) + 2, end = start, depth = 0;
                for (; end < line.length(); end++) {
                    char c = line.charAt(end);
                    if (c == '(') depth++;
                    else if (c == ')' && depth-- == 0) break;
                }
                lines.set(at[0], line.substring(0, start) + "dagger.internal.InstanceFactory.create(" + line.substring(start, end) + ")" + line.substring(end));
            }
            Files.write(e.getKey(), lines);
        }
        return !edits.isEmpty();
    }

    /**
     * The older committed module factories have no static proxy (provideX(module, ...)) for the
     * component to call: the component calls the module's own method instead, which is all the
     * proxy does.
     */
    static boolean callModulesDirectly(String javacOutput) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?m)^(.+\\.java):(\\d+): error: cannot find symbol\\R.*\\R.*\\R +symbol: +method (\\w+)\\(.*\\R +location: class (\\w+)")
                .matcher(javacOutput);
        boolean any = false;
        while (m.find()) {
            Path file = Paths.get(m.group(1));
            List<String> lines = new ArrayList<>(Files.readAllLines(file));
            int at = Integer.parseInt(m.group(2)) - 1;
            String call = m.group(4) + "." + m.group(3) + "(";
            String line = lines.get(at);
            int start = line.indexOf(call);
            if (start < 0) continue;
            int args = start + call.length(), comma = args, depth = 0;
            for (; comma < line.length(); comma++) {
                char c = line.charAt(comma);
                if (c == '(') depth++;
                else if (c == ')' && depth-- == 0) break;
                else if (c == ',' && depth == 0) break;
            }
            String module = line.substring(args, comma);
            String rest = line.charAt(comma) == ',' ? line.substring(comma + 1).stripLeading() : line.substring(comma);
            lines.set(at, line.substring(0, start) + "(" + module + ")." + m.group(3) + "(" + rest);
            Files.write(file, lines);
            any = true;
        }
        return any;
    }

    static void compileJava(List<String> files, String cp) throws Exception {
        if (files.isEmpty()) return;
        run(List.of("javac", "-proc:none", "-nowarn", "-cp", cp, "-d", classes.toString()), files);
    }

    static String jars(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".jar")).map(Path::toString).sorted()
                    .collect(Collectors.joining(File.pathSeparator));
        }
    }

    static Path fresh(String name) throws IOException {
        Path dir = work.resolve(name);
        if (Files.exists(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : s.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) Files.delete(p);
            }
        }
        return Files.createDirectories(dir);
    }

    /** Runs a tool with its arguments in an @file (the class names and paths are many). */
    static void run(List<String> command, List<String> arguments) throws Exception {
        if (arguments.isEmpty()) return;
        Path argFile = argFile(arguments);
        List<String> cmd = new ArrayList<>(command);
        String tool = cmd.get(0);
        if (tool.equals("javac") || tool.equals("java")) {
            cmd.set(0, Paths.get(System.getProperty("java.home"), "bin", tool).toString());
        }
        cmd.add("@" + argFile);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        Files.delete(argFile);
        if (rc != 0) throw new IllegalStateException("DI step failed (" + rc + "): " + String.join(" ", command.subList(0, 2)));
    }

    /** The arguments in an @file, each quoted (the class names and paths are many). */
    static Path argFile(List<String> arguments) throws IOException {
        Path argFile = Files.createTempFile(work, "args", ".txt");
        Files.write(argFile, arguments.stream().map(a -> "\"" + a.replace("\\", "\\\\") + "\"").collect(Collectors.toList()));
        return argFile;
    }
}
