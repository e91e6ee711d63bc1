// Android build steps for Maven (run by gmavenplus in the initialize phase, after the dependency graph is resolved):
// unpacks every AAR onto the class path, merges the manifests, links the resources with Debian's aapt against
// Debian's framework-res.apk, writes R for the app and for each package that needs one, and writes the
// test_config.properties that Robolectric reads.
import groovy.xml.XmlParser
import groovy.xml.XmlNodePrinter
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = 'com.torrador.usaimi'
def ANDROID = 'http://schemas.android.com/apk/res/android'

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

// 1. AARs: classes.jar and libs/*.jar on the class path; runtime scope taken as compile scope.
def aars = []
def extra = []
project.artifacts.each { a ->
    if (a.scope == 'runtime') a.scope = 'compile'
    if (a.type != 'aar' || a.file == null || !a.file.name.endsWith('.aar')) return
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    if (!dir.exists()) ant.unzip(src: a.file, dest: dir)
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) ant.jar(destfile: classes, whenmanifestonly: 'create') {}
    aars << dir
    a.file = classes
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def x = new DefaultArtifact(a.groupId, "${a.artifactId}-libs-${j.name - '.jar'}", a.version, a.scope, 'jar', null, jarHandler)
        x.file = j
        extra << x
    }
}
if (extra) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extra)
    project.resolvedArtifacts = all
}

// 2. Manifest: the app's, with the libraries' permissions and components merged in.
def parser = { new XmlParser(false, false) }
def app = parser().parse(new File(base, 'src/main/AndroidManifest.xml'))
def appNode = app.application[0]
def key = { n -> n.name() + '|' + n.attribute('android:name') }
def have = [:]
appNode.children().each { have[key(it)] = it }
def perms = app.children().findAll { it.name() == 'uses-permission' }.collect { it.attribute('android:name') } as Set
def libPackages = [] as LinkedHashSet
aars.each { dir ->
    def mf = new File(dir, 'AndroidManifest.xml')
    if (!mf.exists()) return
    def lib = parser().parse(mf)
    def pkg = lib.attribute('package')
    if (pkg && new File(dir, 'R.txt').exists() && new File(dir, 'R.txt').length() > 0) libPackages << pkg
    lib.children().findAll { it.name() == 'uses-permission' }.each { p ->
        if (perms.add(p.attribute('android:name'))) app.append(new Node(null, 'uses-permission', ['android:name': p.attribute('android:name')]))
    }
    lib.application[0]?.children()?.each { c ->
        def k = key(c)
        if (have[k] == null) { appNode.append(c); have[k] = c }
        else c.children().findAll { it.name() == 'meta-data' }.each { m ->
            if (!have[k].children().any { it.name() == 'meta-data' && it.attribute('android:name') == m.attribute('android:name') }) have[k].append(m)
        }
    }
}
def stripTools
stripTools = { n ->
    if (!(n instanceof Node)) return
    n.attributes().keySet().findAll { it.toString().startsWith('tools:') }.each { n.attributes().remove(it) }
    n.children().each { stripTools(it) }
}
stripTools(app)
app.attributes().put('xmlns:android', ANDROID)
app.attributes().remove('xmlns:tools')
def sw = new StringWriter()
def printer = new XmlNodePrinter(new PrintWriter(sw))
printer.preserveWhitespace = true
printer.print(app)
target.mkdirs()
def manifest = new File(target, 'AndroidManifest.xml')
manifest.text = sw.toString().replace('${applicationId}', appPackage)

// 3. Library resources, on copies that aapt 1 and an API 29 framework accept.
def fixValues = { String t ->
    def macros = [:]
    t.findAll(/<macro name="([^"]+)">([^<]*)<\/macro>/) { all, n, v -> macros[n] = v }
    t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
    macros.each { n, v -> t = t.replace("@macro/$n", v) }
    t = t.replaceAll(/<attr name="android:lStar"\s*\/>/, '')
    t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    t = t.replaceAll(/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/, '<item name="$1" type="fraction">$2</item>')
    t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1').replaceAll(/<attr format="[^"]*" (name="android:)/, '<attr $1')
    // an attr named twice in one styleable
    t = t.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String block ->
        def seen = [] as Set
        block.replaceAll(/(?s)<attr name="([^"]+)"(\s*\/>|[^\/]*?>.*?<\/attr>)/) { all, n, rest -> seen.add(n) ? all : '' }
    }
    t
}
def resDirs = []
aars.each { dir ->
    def res = new File(dir, 'res')
    if (!res.isDirectory() || !res.list()) return
    def copy = new File(target, "aar-res/${dir.name}")
    if (!copy.exists()) {
        res.eachDir { d ->
            def m = d.name =~ /-v(\d+)/
            if (m.find() && (m.group(1) as int) >= 30) return
            def out = new File(copy, d.name)
            out.mkdirs()
            d.eachFile { f ->
                def o = new File(out, f.name)
                if (!f.name.endsWith('.xml')) { o.bytes = f.bytes; return }
                def t = f.getText('UTF-8')
                if (d.name.startsWith('values')) t = fixValues(t)
                else t = t.replace('"@id/', '"@+id/').replaceAll(/\s+android:lStar="[^"]*"/, '')
                o.setText(t, 'UTF-8')
            }
        }
    }
    resDirs << copy
}

// 4. Assets: the app's, then each library's.
def assets = new File(target, 'merged-assets')
ant.delete(dir: assets, quiet: true)
assets.mkdirs()
([new File(base, 'src/main/assets')] + aars.collect { new File(it, 'assets') }).findAll { it.isDirectory() }.each { d ->
    ant.copy(todir: assets, overwrite: false) { fileset(dir: d) }
}

// 5. aapt: R.java for the app, and the linked resources for Robolectric.
def rDir = new File(target, 'generated-sources/r')
ant.delete(dir: rDir, quiet: true)
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path,
           '-I', project.properties['android.framework.res'], '-J', rDir.path, '-F', new File(target, 'resources.ap_').path,
           '--min-sdk-version', '21', '--target-sdk-version', project.properties['target.sdk']]
def appRes = new File(base, 'src/main/res')
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-A', assets.path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.eachLine { }
if (proc.waitFor() != 0) throw new RuntimeException('aapt failed:\n' + err)

// The app's R with nested classes left open, and for every other package an R that inherits them.
def appR = new File(rDir, appPackage.replace('.', '/') + '/R.java')
appR.text = appR.text.replace('public static final class', 'public static class')
def kinds = (appR.text =~ /public static class (\w+)/).collect { it[1] }
(libPackages + ['com.seltalor']).findAll { it != appPackage }.each { pkg ->
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = "package ${pkg};\n\npublic final class R {\n" +
            kinds.collect { "    public static class ${it} extends ${appPackage}.R.${it} {}\n" }.join('') + "}\n"
}
project.addCompileSourceRoot(rDir.path)

// 6. Robolectric's binary resource mode reads this, as the Android Gradle plugin writes it.
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.path}\nandroid_merged_assets=${assets.path}\n" +
        "android_resource_apk=${new File(target, 'resources.ap_').path}\nandroid_custom_package=${appPackage}\n"
