-- Settings database (assets/Database.db): the server connection and the list of data files.
CREATE TABLE ConnectionToServer (
	Lang INTEGER NOT NULL DEFAULT 0,
	ServerIPAddress TEXT NOT NULL DEFAULT '',
	ServerName TEXT NOT NULL DEFAULT '',
	UserName TEXT NOT NULL DEFAULT '',
	UserPassword TEXT NOT NULL DEFAULT '',
	SType INTEGER NOT NULL DEFAULT 0
);
INSERT INTO ConnectionToServer VALUES (0, '', '', '', '', 0);
CREATE TABLE Files (
	DataName TEXT NOT NULL DEFAULT '',
	FileName TEXT NOT NULL DEFAULT '',
	Type TEXT NOT NULL DEFAULT 'False'
);
