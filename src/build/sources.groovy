/*
 * Copies src/main/java into target/app-src, leaving out the files named in the pom's <app.excludes>
 * (paths under src/main/java, one a line; a trailing /** takes a whole folder). kotlinc and javac
 * compile target/app-src, so a file left out is simply not there.
 */
import java.nio.file.*

def src = new File(project.basedir, 'src/main/java').toPath()
def out = new File(project.build.directory, 'app-src').toPath()
def excludes = (project.properties['app.excludes'] ?: '').split(/\s+/).findAll { it }
def left = { String rel -> excludes.any { ex -> ex.endsWith('/**') ? rel.startsWith(ex[0..-3]) : rel == ex } }

def wanted = [] as Set
Files.walk(src).filter { Files.isRegularFile(it) }.each { p ->
    def rel = src.relativize(p).toString().replace('\\', '/')
    if (left(rel)) return
    wanted << rel
    def dst = out.resolve(rel)
    if (!Files.exists(dst) || Files.getLastModifiedTime(dst) != Files.getLastModifiedTime(p) || Files.size(dst) != Files.size(p)) {
        Files.createDirectories(dst.parent)
        Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
    }
}
if (Files.exists(out)) {
    Files.walk(out).filter { Files.isRegularFile(it) }.each { p ->
        if (!(out.relativize(p).toString().replace('\\', '/') in wanted)) Files.delete(p)
    }
}
log.info("app sources: ${wanted.size()} files in the build, ${excludes.size()} exclude entries")

// stubs/native/Main.c: the stand-in for the app's native library "Main", built into <build.dir>/native/libMain.so
def nativeSrc = new File(project.basedir, 'stubs/native/Main.c')
def nativeOut = new File(project.build.directory, 'native/libMain.so')
if (!nativeOut.exists() || nativeOut.lastModified() < nativeSrc.lastModified()) {
    nativeOut.parentFile.mkdirs()
    def javaHome = System.getProperty('java.home')
    def cmd = ['gcc', '-shared', '-fPIC', "-I${javaHome}/include", "-I${javaHome}/include/linux",
               '-o', nativeOut.path, nativeSrc.path]
    def proc = cmd.execute()
    proc.waitForProcessOutput(System.out, System.err)
    if (proc.exitValue() != 0) throw new IllegalStateException("gcc failed: ${cmd.join(' ')}")
}
