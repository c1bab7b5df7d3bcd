#!/usr/bin/env node
// Stand-in backend for runs and tests (not the real Firebase): the Realtime Database through
// firebase-server 1.1.0 (wire protocol + REST GET/PUT/PATCH/DELETE <path>.json on the same port),
// seeded from JSON, and FCM's legacy HTTP API (POST /fcm/send) on a second port, each message
// appended as one JSON line to --fcm-log. Port 0 picks a free port. Prints one line when both listen:
//   [stand-in] ready db=http://127.0.0.1:P fcm=http://127.0.0.1:F/
// Usage: node serve.js [--port 0] [--fcm-port 0] [--host 127.0.0.1] [--name host:port]
//                      [--seed seed.json] [--rules rules.json] [--fcm-log fcm.jsonl] [--dump dump.json]
//                      [--exit-on-eof]   (stop when stdin closes, e.g. when the test JVM that started it dies)
'use strict';
const fs = require('fs');
const http = require('http');
const net = require('net');
const FirebaseServer = require('firebase-server');

const opt = { port: 0, 'fcm-port': 0, host: '127.0.0.1', name: null, seed: null, rules: null, 'fcm-log': null, dump: null };
const a = process.argv.slice(2);
for (let i = 0; i < a.length; i++) {
  const k = a[i].replace(/^-+/, '');
  opt[k] = (i + 1 < a.length && !a[i + 1].startsWith('--')) ? a[++i] : true;
}
if (opt.n) opt.name = opt.n;

function freePort(port) {
  return new Promise((ok, fail) => {
    if (Number(port)) return ok(Number(port));
    const s = net.createServer().once('error', fail);
    s.listen(0, opt.host, () => { const p = s.address().port; s.close(() => ok(p)); });
  });
}

function fcmServer() {
  return http.createServer((req, res) => {
    let body = '';
    req.on('data', (d) => { body += d; });
    req.on('end', () => {
      let msg;
      try { msg = JSON.parse(body); } catch (e) { msg = null; }
      if (req.method !== 'POST' || !/\/fcm\/send$/.test(req.url.split('?')[0]) || !msg) {
        res.writeHead(msg ? 404 : 400); res.end(); return;
      }
      if (opt['fcm-log']) fs.appendFileSync(opt['fcm-log'], JSON.stringify(msg) + '\n');
      const id = Date.now();
      res.writeHead(200, { 'Content-Type': 'application/json' });
      res.end(JSON.stringify({ multicast_id: id, success: 1, failure: 0, canonical_ids: 0,
        results: [{ message_id: '0:' + id + '%stand-in' }] }));
    });
  });
}

async function main() {
  const port = await freePort(opt.port);
  // The handshake's host is where the client reconnects: make it the address it can reach.
  const name = opt.name || `${opt.host}:${port}`;
  const data = opt.seed ? JSON.parse(fs.readFileSync(opt.seed, 'utf8')) : null;
  const server = new FirebaseServer({ port: port, address: opt.host, rest: true }, name, data);
  // Security rules, as the console sets them ({"rules": {...}}); a denied read cancels the listener.
  if (opt.rules) server.setRules(JSON.parse(fs.readFileSync(opt.rules, 'utf8')));
  const fcm = fcmServer();
  const dbUp = new Promise((ok) => server.wss.on('listening', ok));
  const fcmUp = new Promise((ok) => fcm.listen(Number(opt['fcm-port']), opt.host, ok));
  await Promise.all([dbUp, fcmUp]);
  console.log(`[stand-in] ready db=http://${opt.host}:${port} fcm=http://${opt.host}:${fcm.address().port}/`);

  let stopping = false;
  async function stop(sig) {
    if (stopping) return; stopping = true;
    try {
      if (opt.dump) fs.writeFileSync(opt.dump, JSON.stringify(await server.exportData(), null, 2));
    } catch (e) { console.error(e); }
    fcm.close();
    server.close(() => process.exit(0));
    setTimeout(() => process.exit(0), 2000).unref();  // don't hang on open sockets
  }
  process.on('SIGINT', () => stop('SIGINT'));
  process.on('SIGTERM', () => stop('SIGTERM'));
  if (opt['exit-on-eof']) process.stdin.on('end', () => stop('EOF')).resume();
}

main().catch((e) => { console.error(e); process.exit(1); });
