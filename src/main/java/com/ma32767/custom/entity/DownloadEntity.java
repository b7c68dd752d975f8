/*
 * Describes one download (source URL, file name and target directory) and lazily derives its local
 * path and dot-free base name, caching each on first use since the fields never change after
 * construction. Static helpers build per-user storage directories under the resource root from
 * StorageDirs; test directories use a separate test root keyed only by book.
 */
package com.ma32767.custom.entity;

import com.ma32767.common.storage.path.StorageDirs;

import java.io.File;

public class DownloadEntity {

  private String name;

  private String fileName;

  private String url;

  private String dir;

  private String filePath;

  public DownloadEntity(String url, String name, String dir) {
    this.url = url;
    this.name = name;
    this.dir = dir;
  }

  public static String getDifficultSentenceDir(int userId) {
    return getDir(userId, "difficultSentence");
  }

  /**
   * Builds resource/userId/bookId/unitId; for user 7, book 3, unit 12 this gives root/7/3/12.
   */
  public static String getDir(int userId, int bookId, int unitId) {
    return StorageDirs.getResourceDir() + File.separator + userId + File.separator + bookId + File.separator + unitId;
  }

  public static String getRareWordDir(int userId) {
    return getDir(userId, "rareWord");
  }

  /**
   * Same layout as getDir(userId, bookId, unitId) but with a reviewModel segment after the user
   * id: root/7/reviewModel/3/12.
   */
  public static String getReviewModelDir(int userId, int bookId, int unitId) {
    return StorageDirs.getResourceDir() + File.separator + userId + File.separator + "reviewModel" + File.separator
        + bookId + File.separator + unitId;
  }

  public static String getTestDir(int bookId) {
    return StorageDirs.getTestDir() + File.separator + bookId;
  }

  public String getFileName() {
    if (fileName == null) {
      // Cuts at the first dot, so "a.b.mp3" yields "a", not "a.b"; a null name throws
      // NullPointerException here.
      int index = name.indexOf(".");
      if (-1 != index) {
        fileName = name.substring(0, index);
      } else {
        fileName = name;
      }
    }
    return fileName;
  }

  public String getDir() {
    return dir;
  }

  public String getFilePath() {
    if (filePath == null) {
      // Joins dir and name with the platform separator, e.g. "/r/7" and "x.mp3" give "/r/7/x.mp3".
      filePath = dir.concat(File.separator).concat(name);
    }
    return filePath;
  }

  public String getName() {
    return name;
  }

  public String getUrl() {
    return url;
  }

  /**
   * Shared by the difficult-sentence and rare-word helpers: root/id/type.
   */
  private static String getDir(int id, String type) {
    return StorageDirs.getResourceDir() + File.separator + id + File.separator + type;
  }


}
