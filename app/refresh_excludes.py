#!/usr/bin/env python3
# Recomputes build-excludes.txt: starts from an empty list, compiles, leaves out every source that a compiler
# [ERROR] line names, and repeats until the build passes. The class folder is emptied each round, so that a
# left-out source's old classes cannot let its dependents compile. Run from the project root: python3 app/refresh_excludes.py
import re
import shutil
import subprocess
import sys

HEADER = '# Sources not yet in the build (paths or globs under src/main/java or stubs/java); README.md says why.\n'
open('build-excludes.txt', 'w').write(HEADER)
retries = 0
for round_ in range(100):
    shutil.rmtree('app/target/classes', ignore_errors=True)
    shutil.rmtree('app/target/generated-sources/r', ignore_errors=True)
    run = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    errors = '\n'.join(l for l in (run.stdout + run.stderr).splitlines() if l.startswith('[ERROR]'))
    bad = sorted(set(re.findall(r'staged-sources/([^:\s\[]+\.(?:kt|java))[:\[]', errors)))
    print(round_, 'left out', len(bad), flush=True)
    if run.returncode == 0:
        sys.exit(0)
    if not bad:
        if retries < 2:
            retries += 1
            continue
        print(errors[:3000])
        sys.exit(1)
    with open('build-excludes.txt', 'a') as f:
        f.write(''.join(b + '\n' for b in bad))
sys.exit(1)
