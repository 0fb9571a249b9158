#!/usr/bin/env python3
"""Stand-in for the IDM directory (an outside server that cannot be had here).

Answers GET /ParadiseAskIDM/Paradiseskidm?NIK=<nik> with the line of idm.txt that belongs to the
NIK, in the form umsURLReader parses: "NIK=...|LoginAtasan=<login>|EmailAtasan=<email>".
An unknown NIK gets a line without a superior, which umsURLReader reads as "EMPTY".
Usage: python3 stubs/idm/idm.py [port]   (default 6001, bound to 127.0.0.1)
"""
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "idm.txt")


def lookup(nik):
    with open(DATA, encoding="utf-8") as f:
        for line in f:
            line = line.strip()
            if line.startswith("NIK=" + nik + "|"):
                return line
    return "NIK=" + nik + "|superior not found"


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/ParadiseAskIDM/Paradiseskidm":
            self.send_error(404)
            return
        nik = parse_qs(url.query).get("NIK", [""])[0]
        body = (lookup(nik) + "\n").encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "text/plain; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 6001
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
