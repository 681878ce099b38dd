#!/usr/bin/env python3
"""Android side of the Maven build (run by exec-maven-plugin in generate-sources).

Plain Maven can't resolve AndroidX (their POMs name AARs without a type), so android-deps.txt pins the
whole library graph flat. This script fetches it once through Maven, unpacks the AARs, explodes every
library's classes into target/classes (kotlinc, javac and surefire see them there), builds the resource
table and the libraries' R classes with Debian's aapt, and writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
A = os.path.join(T, 'android')
LIB, AAR, CLASSES = os.path.join(A, 'lib'), os.path.join(A, 'aar'), os.path.join(T, 'classes')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def run(*cmd, **kw):
    subprocess.run(cmd, check=True, **kw)


def fetch(deps):
    """Copies every pinned artifact into target/android/lib through one Maven run."""
    xml = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>'
        '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
        for g, a, v, t in deps)
    os.makedirs(A, exist_ok=True)
    with open(os.path.join(A, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>deps</groupId><artifactId>deps</artifactId><version>1</version><packaging>pom</packaging>'
                f'<dependencies>{xml}</dependencies></project>')
    offline = ['-o'] if os.environ.get('MAVEN_OFFLINE') else []
    run('mvn', '-B', '-q', *offline, '-f', os.path.join(A, 'pom.xml'), 'dependency:copy-dependencies',
        f'-DoutputDirectory={LIB}', '-Dmdep.prependGroupId=true')


def explode(jar):
    """Classes and resources into target/classes; ServiceLoader files are merged across jars."""
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/versions/') or n.endswith('module-info.class'):
                continue  # a module descriptor would put target/classes on surefire's module path
            if n.startswith('META-INF/services/'):
                with open(os.path.join(CLASSES, n), 'ab') as f:
                    f.write(z.read(n) + b'\n')
            elif not n.startswith('META-INF/') or n.endswith(('.kotlin_module', '.version')):
                z.extract(n, CLASSES)


def fix_res(res):
    """aapt v1 (framework of API 29) rejects a few newer forms in AAR resources."""
    for d, _, files in os.walk(res):
        for n in files:
            if not n.endswith('.xml'):
                continue
            p = os.path.join(d, n)
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = re.sub(r'<attr name="android:lStar"\s*/>', '', t)
            t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def main():
    deps = []
    for line in open(os.path.join(ROOT, 'build-support', 'android-deps.txt')):
        line = line.split('#')[0].strip()
        if line:
            g, a, v, *t = line.split(':')
            deps.append((g, a, v, t[0] if t else 'jar'))
    stamp = os.path.join(A, 'stamp')
    want = repr(deps) + open(os.path.join(ROOT, 'src/main/AndroidManifest.xml')).read()
    if os.path.exists(stamp) and open(stamp).read() == want and os.path.isdir(CLASSES):
        res_changed = max((os.path.getmtime(os.path.join(d, f)) for d, _, fs in os.walk(os.path.join(ROOT, 'src/main/res')) for f in fs), default=0)
        if res_changed < os.path.getmtime(stamp):
            return
    if not os.path.exists(os.path.join(A, 'fetched')) or open(os.path.join(A, 'fetched')).read() != repr(deps):
        shutil.rmtree(LIB, ignore_errors=True)
        fetch(deps)
        open(os.path.join(A, 'fetched'), 'w').write(repr(deps))
    shutil.rmtree(AAR, ignore_errors=True)
    shutil.rmtree(os.path.join(CLASSES, 'META-INF/services'), ignore_errors=True)
    os.makedirs(os.path.join(CLASSES, 'META-INF/services'), exist_ok=True)
    res_dirs, packages = [], []
    for f in sorted(os.listdir(LIB)):
        p = os.path.join(LIB, f)
        if f.endswith('.jar'):
            explode(p)
            continue
        out = os.path.join(AAR, f[:-4])
        with zipfile.ZipFile(p) as z:
            z.extractall(out)
        libs = os.path.join(out, 'libs')
        for j in [os.path.join(out, 'classes.jar')] + [os.path.join(libs, n) for n in (sorted(os.listdir(libs)) if os.path.isdir(libs) else [])]:
            if os.path.exists(j):
                explode(j)
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fix_res(res)
            res_dirs.append(res)
        rtxt = os.path.join(out, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1))
    gen = os.path.join(A, 'r-src')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(A, 'assets'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--min-sdk-version', '26',
           '--target-sdk-version', '34', '-S', os.path.join(ROOT, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['--extra-packages', ':'.join(sorted(set(packages))), '-I', FRAMEWORK,
            '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-J', gen, '-F', os.path.join(A, 'resources.ap_')]
    run(*cmd)
    os.remove(os.path.join(gen, 'com/norlefen/wgt/R.java'))  # the checked-in R.java is the app's R
    srcs = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith('.java')]
    run('javac', '-nowarn', '-d', CLASSES, *srcs)
    cfg = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f"android_resource_apk={os.path.join(A, 'resources.ap_')}\n"
                f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n"
                f"android_merged_assets={os.path.join(A, 'assets')}\n"
                'android_custom_package=com.norlefen.wgt\n')
    open(stamp, 'w').write(want)


if __name__ == '__main__':
    main()
