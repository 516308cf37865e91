#!/usr/bin/env python3
"""Recomputes the build's left-out list: the files that do not compile yet.

Compiles every source file (src/main/java, stubs, the generated R) with javac against the build's class
path, drops each file javac reports an error in, and repeats until the rest compiles. The result replaces
the list between BEGIN LEFT-OUT and END LEFT-OUT in pom.xml (a folder whose files are all left out is
written as one pattern). Run `mvn generate-sources` first (it unpacks the AARs and makes R).

    python3 build/leftout.py            # rewrite pom.xml
    python3 build/leftout.py --dry-run  # print the errors of the first round and the count, change nothing
"""
import os, re, subprocess, sys, tempfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ROOTS = ["src/main/java", "stubs", "target/generated-sources/r"]
ALWAYS_OUT = ["com/lansator/sportsapp/app/"]   # the older app tree: not part of the program (README)


def classpath():
    out = subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-DincludeScope=compile",
                          "-Dmdep.outputFile=target/leftout-cp.txt"], cwd=BASE, capture_output=True, text=True)
    if out.returncode:
        sys.exit(out.stdout + out.stderr)
    jars = [j for j in open(os.path.join(BASE, "target/leftout-cp.txt")).read().strip().split(":") if j.endswith(".jar")]
    aar = os.path.join(BASE, "target/aar")
    for name in sorted(os.listdir(aar)):
        if name.startswith("androidx."):
            continue
        for sub in ["classes.jar"] + ["libs/" + f for f in sorted(os.listdir(os.path.join(aar, name, "libs")))] \
                if os.path.isdir(os.path.join(aar, name, "libs")) else ["classes.jar"]:
            if os.path.isfile(os.path.join(aar, name, sub)):
                jars.append(os.path.join(aar, name, sub))
    return ":".join(jars)


def sources():
    files = {}
    for root in ROOTS:
        top = os.path.join(BASE, root)
        for d, _, names in os.walk(top):
            for n in names:
                if n.endswith(".java"):
                    rel = os.path.relpath(os.path.join(d, n), top)
                    if not any(rel.startswith(p) for p in ALWAYS_OUT):
                        files[os.path.join(d, n)] = (root, rel)
    return files


def compile_round(cp, files, outdir):
    with tempfile.NamedTemporaryFile("w", suffix=".txt", delete=False) as f:
        f.write("\n".join('"%s"' % p for p in sorted(files)))
        argfile = f.name
    r = subprocess.run(["javac", "-J-Xmx6g", "--release", "17", "-encoding", "UTF-8", "-proc:none", "-nowarn",
                        "-Xmaxerrs", "1000000", "-d", outdir, "-cp", cp, "-sourcepath", outdir + "/none",
                        "@" + argfile], capture_output=True, text=True)
    os.unlink(argfile)
    bad = set()
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r"^(/.*?\.java):\d+: error:", line)
        if m:
            bad.add(m.group(1))
    return bad, r.stdout + r.stderr, r.returncode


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
    dry = "--dry-run" in sys.argv
    cp = classpath()
    files = sources()
    live = set(files)
    outdir = tempfile.mkdtemp(prefix="leftout-")
    rnd = 0
    while True:
        rnd += 1
        bad, text, rc = compile_round(cp, live, outdir)
        if dry:
            print(text[-20000:])
            print("round 1: %d files, %d with errors" % (len(live), len(bad)))
            return
        print("round %d: %d files, %d with errors" % (rnd, len(live), len(bad)), flush=True)
        if not bad:
            if rc:
                sys.exit(text)
            break
        unknown = bad - live
        if unknown:
            sys.exit("errors outside the compiled files: %s" % sorted(unknown)[:5])
        live -= bad
    out_rel = sorted({files[p][1] for p in files if p not in live and files[p][0] != "target/generated-sources/r"})
    all_rel = [files[p][1] for p in files if files[p][0] != "target/generated-sources/r"]
    pats = compress(out_rel, all_rel)
    pom = os.path.join(BASE, "pom.xml")
    s = open(pom, encoding="utf-8").read()
    a = s.index("<!-- BEGIN LEFT-OUT -->")
    b = s.index("<!-- END LEFT-OUT -->")
    indent = " " * 12
    body = "".join("%s<exclude>%s</exclude>\n" % (indent, p) for p in ["com/lansator/sportsapp/app/**"] + pats)
    s = s[:a] + "<!-- BEGIN LEFT-OUT -->\n" + body + indent + s[b:]
    open(pom, "w", encoding="utf-8").write(s)
    print("in the build: %d files; left out: %d files in %d patterns" % (len(live), len(out_rel), len(pats)))


if __name__ == "__main__":
    main()
