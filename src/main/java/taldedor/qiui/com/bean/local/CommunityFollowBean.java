/*
 * Pairs an int ID with an int follow value in a mutable Serializable holder; the only constructor
 * needs both, so there is no no-argument way to create one.
 */
package taldedor.qiui.com.bean.local;

import java.io.Serializable;

public class CommunityFollowBean implements Serializable
{
    private int ID;
    private int follow;


    public CommunityFollowBean(int id, int follow)
    {
        ID = id;
        this.follow = follow;
    }

    public int getFollow()
    {
        return follow;
    }

    public int getID()
    {
        return ID;
    }

    public void setFollow(int follow)
    {
        this.follow = follow;
    }

    public void setID(int ID)
    {
        this.ID = ID;
    }
}
