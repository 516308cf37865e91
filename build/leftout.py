#!/usr/bin/env python3
"""The build's left-out list: the files that do not compile yet.

    python3 build/leftout.py                 # recompute the list in pom.xml
    python3 build/leftout.py --check PATH..  # compile the build's files plus the files under PATH, print errors

Default: compiles every source file (src/main/java, stubs, R made from src/main/res) with javac against
the build's class path, drops each file javac reports an error in, and repeats until the rest compiles.
The result replaces the list between BEGIN LEFT-OUT and END LEFT-OUT in pom.xml (a folder whose files
are all left out is written as one pattern).
--check: one javac run over the files the pom builds now together with the files under the given paths
(files or folders, relative to the project); changes nothing. Exits 1 when javac reports an error.
Each run makes its own R and output in a temporary folder, so several runs may go on at once.
"""
import os, re, shutil, subprocess, sys, tempfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SOURCE_ROOTS = ["src/main/java", "stubs"]
ALWAYS_OUT = "com/lansator/sportsapp/app/**"   # the older app tree: not part of the program (README)


def prepare(tmp):
    """R for the current resources, made in tmp; the AARs unpacked once in target/."""
    if not os.path.isdir(os.path.join(TARGET, "aar")) or not os.path.isfile(os.path.join(TARGET, "leftout-cp.txt")):
        r = subprocess.run(["mvn", "-B", "-q", "generate-sources", "dependency:build-classpath", "-DincludeScope=compile",
                            "-Dmdep.outputFile=" + os.path.join(TARGET, "leftout-cp.txt")],
                           cwd=BASE, capture_output=True, text=True)
        if r.returncode:
            sys.exit(r.stdout + r.stderr)
    for name in ("aars", "aar"):
        os.symlink(os.path.join(TARGET, name), os.path.join(tmp, name))
    r = subprocess.run(["bash", os.path.join(BASE, "build/prepare.sh"), tmp, FRAMEWORK], capture_output=True, text=True,
                       env=dict(os.environ, SKIP_CLASSES="1"))
    if r.returncode:
        sys.exit("aapt failed:\n" + r.stdout + r.stderr)
    jars = [j for j in open(os.path.join(TARGET, "leftout-cp.txt")).read().strip().split(":") if j.endswith(".jar")]
    aar = os.path.join(TARGET, "aar")
    for name in sorted(os.listdir(aar)):
        if name.startswith("androidx."):
            continue
        libs = os.path.join(aar, name, "libs")
        for jar in [os.path.join(aar, name, "classes.jar")] + \
                ([os.path.join(libs, f) for f in sorted(os.listdir(libs))] if os.path.isdir(libs) else []):
            if os.path.isfile(jar) and jar.endswith(".jar"):
                jars.append(jar)
    return ":".join(jars), os.path.join(tmp, "generated-sources/r")


def sources(rdir):
    """path -> (root, relative path); R files have root None."""
    files = {}
    for root in SOURCE_ROOTS + [rdir]:
        top = os.path.join(BASE, root)
        for d, _, names in os.walk(top):
            for n in names:
                if n.endswith(".java"):
                    files[os.path.join(d, n)] = (None if root == rdir else root, os.path.relpath(os.path.join(d, n), top))
    return files


def excluded(rel, patterns):
    for p in patterns:
        if p.endswith("/**") and rel.startswith(p[:-2]) or rel == p:
            return True
    return False


def pom_patterns():
    s = open(os.path.join(BASE, "pom.xml"), encoding="utf-8").read()
    body = s[s.index("<!-- BEGIN LEFT-OUT -->"):s.index("<!-- END LEFT-OUT -->")]
    return re.findall(r"<exclude>(.*?)</exclude>", body)


def javac(cp, files, outdir):
    with tempfile.NamedTemporaryFile("w", suffix=".txt", delete=False) as f:
        f.write("\n".join('"%s"' % p for p in sorted(files)))
        argfile = f.name
    r = subprocess.run(["javac", "-J-Xmx6g", "--release", "17", "-encoding", "UTF-8", "-proc:none", "-nowarn",
                        "-Xmaxerrs", "1000000", "-d", outdir, "-cp", cp, "-sourcepath", outdir + "/none",
                        "@" + argfile], capture_output=True, text=True)
    os.unlink(argfile)
    text = r.stdout + r.stderr
    bad = set(m.group(1) for m in re.finditer(r"^(/.*?\.java):\d+: error:", text, re.M))
    return bad, text, r.returncode


def compress(out_rel, all_rel):
    """Whole folders (recursively) as dir/**, the rest as files."""
    out_set = set(out_rel)
    dirs = {}
    for rel in all_rel:
        parts = rel.split("/")
        for i in range(1, len(parts)):
            d = "/".join(parts[:i])
            dirs.setdefault(d, [0, 0])
            dirs[d][0] += 1
            dirs[d][1] += rel in out_set
    full = {d for d, (n, k) in dirs.items() if n == k}
    top = {d for d in full if not any(d.startswith(p + "/") for p in full if p != d)}
    pats = sorted(d + "/**" for d in top)
    pats += sorted(r for r in out_set if not any(r.startswith(d + "/") for d in top))
    return pats


def main():
    tmp = tempfile.mkdtemp(prefix="leftout-")
    try:
        cp, rdir = prepare(tmp)
        files = sources(rdir)
        outdir = os.path.join(tmp, "javac-out")
        os.makedirs(outdir)
        if len(sys.argv) > 1 and sys.argv[1] == "--check":
            wanted = [os.path.abspath(os.path.join(BASE, p)) for p in sys.argv[2:]]
            pats = pom_patterns()
            todo = {p for p, (root, rel) in files.items()
                    if root is None or not excluded(rel, pats) or any(p == w or p.startswith(w + "/") for w in wanted)}
            bad, text, rc = javac(cp, todo, outdir)
            print(text, end="")
            given = {p for p in todo if any(p == w or p.startswith(w + "/") for w in wanted)}
            print("--check: %d files compiled, %d of the given files have errors, %d files of the build have errors"
                  % (len(todo), len(bad & given), len(bad - given)))
            sys.exit(1 if rc else 0)
        live = {p for p, (root, rel) in files.items() if root is None or not excluded(rel, [ALWAYS_OUT])}
        rnd = 0
        while True:
            rnd += 1
            bad, text, rc = javac(cp, live, outdir)
            print("round %d: %d files, %d with errors" % (rnd, len(live), len(bad)), flush=True)
            if not bad:
                if rc:
                    sys.exit(text)
                break
            if any(files[p][0] is None for p in bad):
                sys.exit("errors in R:\n" + text[:5000])
            live -= bad
        own = [(p, rel) for p, (root, rel) in files.items() if root is not None]
        out_rel = sorted({rel for p, rel in own if p not in live and not excluded(rel, [ALWAYS_OUT])})
        pats = [ALWAYS_OUT] + compress(out_rel, [rel for p, rel in own if not excluded(rel, [ALWAYS_OUT])])
        pom = os.path.join(BASE, "pom.xml")
        s = open(pom, encoding="utf-8").read()
        a = s.index("<!-- BEGIN LEFT-OUT -->")
        b = s.index("<!-- END LEFT-OUT -->")
        indent = " " * 12
        body = "".join("%s<exclude>%s</exclude>\n" % (indent, p) for p in pats)
        s = s[:a] + "<!-- BEGIN LEFT-OUT -->\n" + body + indent + s[b:]
        open(pom, "w", encoding="utf-8").write(s)
        print("in the build: %d files; left out: %d files in %d patterns" % (len(live), len(out_rel), len(pats) - 1))
    finally:
        shutil.rmtree(tmp, ignore_errors=True)


if __name__ == "__main__":
    main()
