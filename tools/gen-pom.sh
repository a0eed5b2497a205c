#!/bin/bash
# Puts tools/deps.xml (tools/aarresolve.py tools/main.txt tools/test.txt > tools/deps.xml) into pom.xml.
cd "$(dirname "$0")/.."
sed -i -e '/<!--AAR-DEPS-BEGIN-->/,/<!--AAR-DEPS-END-->/{/<!--AAR-DEPS-BEGIN-->/{p;r tools/deps.xml' -e '};/<!--AAR-DEPS-END-->/p;d}' pom.xml
