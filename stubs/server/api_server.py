#!/usr/bin/env python3
"""Stand-in for the app's own server (NetDefine.BASE_APP + "api/....php"), which can't be had here.

Listens on loopback only, reads the form parameters of each request (POST body or query) and
answers by filtering data.json with them, as {"rst_code": 0, ...}. It serves the endpoints that
the app's pickers call and the images under img/; anything else is 404.

    python3 stubs/server/api_server.py [port]    # prints its base URL, e.g. http://127.0.0.1:8080/app/
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, 'data.json'), encoding='utf-8') as f:
    DATA = json.load(f)


def without(item, key):
    return {k: v for k, v in item.items() if k != key}


def models(bm_no, cho):
    return [bo for bm in DATA['maker'] if bm['bm_no'] == bm_no and bm['cho'] == cho for bo in bm['bo']]


API = {
    'search_zone.php': lambda p: {'areaGroup': [g['areaGroup'] for g in DATA['areaGroup']]},
    'search_area.php': lambda p: {'area': [a for g in DATA['areaGroup']
                                           if p.get('areaGroup', '') in ('', g['areaGroup']) for a in g['area']]},
    'search_maker.php': lambda p: {'bm': [without(bm, 'bo') for bm in DATA['maker'] if bm['cho'] == p.get('cho')]},
    'search_model.php': lambda p: {'bo': [without(bo, 'bs') for bo in models(p.get('bm_no'), p.get('cho'))]},
    'search_series.php': lambda p: {'bs': [bs for bm in DATA['maker'] for bo in bm['bo']
                                           if bo['bo_no'] == p.get('bo_no') for bs in bo['bs']]},
    'search_color.php': lambda p: {'colorGroup': DATA['colorGroup']},
}


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body, content_type):
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        image = os.path.join(HERE, 'img', os.path.basename(url.path))
        if url.path.startswith('/img/') and os.path.isfile(image):
            with open(image, 'rb') as f:
                return self.answer(200, f.read(), 'image/png')
        self.do_POST()

    def do_POST(self):
        url = urlparse(self.path)
        length = int(self.headers.get('Content-Length') or 0)
        form = url.query + '&' + self.rfile.read(length).decode('utf-8')
        params = {k: v[0] for k, v in parse_qs(form, keep_blank_values=True).items()}
        api = API.get(url.path[len('/app/api/'):]) if url.path.startswith('/app/api/') else None
        if api is None:
            return self.answer(404, b'not found', 'text/plain')
        body = dict(rst_code=0, **api(params))
        self.answer(200, json.dumps(body, ensure_ascii=False).encode('utf-8'), 'application/json; charset=utf-8')


if __name__ == '__main__':
    server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print('http://127.0.0.1:%d/app/' % server.server_port, flush=True)
    server.serve_forever()
