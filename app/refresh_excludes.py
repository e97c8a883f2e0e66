#!/usr/bin/env python3
# Recomputes build-excludes.txt: starts from an empty list, compiles, leaves out every source that a compiler
# [ERROR] line names, and repeats until the build passes. The class folder is emptied each round, so that a
# left-out source's old classes cannot let its dependents compile. Then the same for the tests (test-excludes.txt):
# a test that drives a left-out source waits with it. Run from the project root: python3 app/refresh_excludes.py [--keep]
import os
import re
import shutil
import subprocess
import sys



MARK = '# Not yet compiling (computed by app/refresh_excludes.py):\n'


def refresh(list_file, header, goal, staged, clean):
    # The lines above MARK (sources that stay out for good, README.md says why) are kept; the rest is recomputed.
    kept = open(list_file).read() if os.path.exists(list_file) else header
    if '--keep' in sys.argv and MARK in kept:
        open(list_file, 'w').write(kept)  # only add to the list (quicker; brings nothing back in)
    else:
        kept = kept[:kept.index(MARK)] if MARK in kept else kept
        open(list_file, 'w').write(kept + MARK)
    retries = 0
    for round_ in range(100):
        for folder in clean:
            shutil.rmtree(folder, ignore_errors=True)
        run = subprocess.run(['mvn', '-B', '-o', goal], capture_output=True, text=True)
        errors = '\n'.join(l for l in (run.stdout + run.stderr).splitlines() if l.startswith('[ERROR]'))
        bad = sorted(set(re.findall(staged + r'/([^:\s\[]+\.(?:kt|java))[:\[]', errors)))
        print(goal, round_, 'left out', len(bad), flush=True)
        if run.returncode == 0:
            return
        if not bad:
            if retries < 2:
                retries += 1
                continue
            print(errors[:3000])
            sys.exit(1)
        with open(list_file, 'a') as f:
            f.write(''.join(b + '\n' for b in bad))
    sys.exit(1)


refresh('build-excludes.txt',
        '# Sources not yet in the build (paths or globs under src/main/java or stubs/java); README.md says why.\n',
        'compile', 'staged-sources', ['app/target/classes', 'app/target/generated-sources/r'])
refresh('test-excludes.txt',
        '# Tests not yet in the build (paths or globs under src/test/java): each drives sources that build-excludes.txt lists.\n',
        'test-compile', 'staged-tests', ['app/target/test-classes'])
