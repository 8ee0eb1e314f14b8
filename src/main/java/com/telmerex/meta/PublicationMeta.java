package com.telmerex.meta;

/**
 * Meta data of a publication.
 */
public interface PublicationMeta
{

    /**
     * Returns the publication ID.
     * @return int the publication id
     */
    public int getId();

    /**
     * Sets the publication ID.
     * @param id The publication ID to use.
     */
    public void setId(int id);

    /**
     * Returns the publication title.
     * @return String the publication title
     */
    public String getTitle();

    /**
     * Sets the publication title.
     * @param title the title
     */
    public void setTitle(String title);

    /**
     * Returns the publication key.
     * @return String the publication key
     */
    public String getKey();

    /**
     * Sets the publication key.
     * @param key The key for this publication.
     */
    public void setKey(String key);

    /**
     * Returns the path where pages are published to in the filesystem.
     * @return String the publication path
     */
    public String getPublicationPath();

    /**
     * Sets the publication path in the filesystem.
     * @param publicationPath The path of this publication.
     */
    public void setPublicationPath(String publicationPath);

    /**
     * Returns the URL prefix by which the published pages can be reached on the web.
     * @return String the publication url
     */
    public String getPublicationUrl();

    /**
     * Sets the publication URL prefix for this publication.
     * @param publicationUrl the URL
     */
    public void setPublicationUrl(String publicationUrl);

    /**
     * Returns the path where Binaries are published to in the filesystem.
     * @return String the multimedia path
     */
    public String getMultimediaPath();

    /**
     * Sets the multimedia path in the filesystem.
     * @param multimediaPath The multimedia path.
     */
    public void setMultimediaPath(String multimediaPath);

    /**
     * Returns the URL prefix by which Binaries can be reached on the web.
     * @return String the multimedia URL
     */
    public String getMultimediaUrl();

    /**
     * Sets the multimedia URL prefix for this publication.
     * @param multimediaUrl the URL
     */
    public void setMultimediaUrl(String multimediaUrl);

}
