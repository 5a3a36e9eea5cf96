-- Builds src/main/assets/comic.db: sqlite3 src/main/assets/comic.db < src/main/assets-src/comic.sql
-- Tables and columns as DataRepository reads them; pictures are the placeholders in assets/img.
DROP TABLE IF EXISTS datamodel;
DROP TABLE IF EXISTS x;
DROP TABLE IF EXISTS xsmodel;
CREATE TABLE datamodel (id INTEGER PRIMARY KEY, title TEXT, content TEXT, miaoshu TEXT, type TEXT);
CREATE TABLE x (id INTEGER PRIMARY KEY, smallpicture TEXT);
CREATE TABLE xsmodel (id INTEGER PRIMARY KEY, title TEXT, img TEXT, content TEXT, type TEXT);

-- 75 rows: 15 topics, each in the five types that MoreActivity asks for.
WITH RECURSIVE n(i) AS (SELECT 0 UNION ALL SELECT i + 1 FROM n WHERE i < 74),
ty(k, name) AS (VALUES (0, '抒情'), (1, '爱情散文'), (2, '名家散文'), (3, '优美散文'), (4, '散文随笔')),
tp(k, name) AS (VALUES (0, '上课说话'), (1, '作业未交'), (2, '考试作弊'), (3, '顶撞老师'), (4, '上课睡觉'),
  (5, '玩手机'), (6, '逃课'), (7, '乱扔垃圾'), (8, '抄作业'), (9, '早恋'),
  (10, '宿舍晚归'), (11, '不交班费'), (12, '破坏公物'), (13, '说谎'), (14, '沉迷游戏'))
INSERT INTO datamodel (id, title, content, miaoshu, type)
SELECT i + 1, '关于' || tp.name || '的检讨（' || ty.name || '）',
  '<p>尊敬的老师：我因' || tp.name || '犯了错误，现深刻反省，保证今后不再犯。</p>'
  || '<img src="file:///android_asset/img/p' || (i % 5 + 1) || '.png" style="width:300px;height:200px">'
  || '<p><a href="https://example.com/more">阅读更多</a></p>',
  ty.name || '风格的' || tp.name || '检讨范文', ty.name
FROM n JOIN ty ON ty.k = i % 5 JOIN tp ON tp.k = i / 5;

WITH RECURSIVE n(i) AS (SELECT 0 UNION ALL SELECT i + 1 FROM n WHERE i < 199)
INSERT INTO x (id, smallpicture) SELECT i + 1, 'file:///android_asset/img/p' || (i % 5 + 1) || '.png' FROM n;

-- 33 rows: 11 titles, three sample letters each.
WITH RECURSIVE n(i) AS (SELECT 0 UNION ALL SELECT i + 1 FROM n WHERE i < 32),
st(k, name) AS (VALUES (0, '学习成绩下降的检讨书'), (1, '学习成绩退步的检讨书'), (2, '上课不认真学习的检讨书'),
  (3, '与同学打架的检讨书'), (4, '课间打架的检讨书'), (5, '上学迟到的检讨书'), (6, '开会迟到的检讨书'),
  (7, '向老师认错的检讨书'), (8, '向父母认错的检讨书'), (9, '值日失职的检讨书'), (10, '班干部失职的检讨书'))
INSERT INTO xsmodel (id, title, img, content, type)
SELECT i + 1, st.name || '（范文' || (i / 11 + 1) || '）', 'file:///android_asset/img/p' || (i % 5 + 1) || '.png',
  '<p>这是一封' || st.name || '，我认识到了自己的错误，今后一定改正。</p>'
  || '<img src="file:///android_asset/img/p' || (i % 5 + 1) || '.png" style="width:300px">'
  || '<p><a href="https://example.com/more">阅读更多</a></p>', '检讨书'
FROM n JOIN st ON st.k = i % 11;
