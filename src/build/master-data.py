#!/usr/bin/env python3
"""Builds the app's master-data asset from its SQL source.

    master-data.py <source .sql> <output .db.zip>

Runs the SQL into a new SQLite file and zips it as the archive's only entry, named after the
archive without ".zip" (infra/sqlite/SQLiteOpenHelperExtended extracts the first entry).
The zip is the same for the same SQL (fixed entry time)."""
import os
import sqlite3
import sys
import tempfile
import zipfile

source, target = sys.argv[1], sys.argv[2]
entry = os.path.basename(target)[:-len('.zip')]
os.makedirs(os.path.dirname(os.path.abspath(target)), exist_ok=True)
with tempfile.TemporaryDirectory() as tmp:
    db_path = os.path.join(tmp, entry)
    db = sqlite3.connect(db_path)
    with open(source, encoding='utf-8') as f:
        db.executescript(f.read())
    db.commit()
    db.close()
    info = zipfile.ZipInfo(entry, date_time=(2017, 1, 1, 0, 0, 0))
    info.compress_type = zipfile.ZIP_DEFLATED
    with open(db_path, 'rb') as f, zipfile.ZipFile(target, 'w') as z:
        z.writestr(info, f.read())
