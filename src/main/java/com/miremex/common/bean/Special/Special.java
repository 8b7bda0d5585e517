/*
 * Plain data holder with four int fields and three strings, each with a getter and a setter and no
 * other logic.
 */
package com.miremex.common.bean.Special;

public class Special {

    /**
     * Ints default to 0 and strings to null until a setter runs, since the class has only the
     * implicit no-argument constructor.
     */
    private int iSpecialID;
    private int iParentSpecialID;
    private int btSpecialType;
    private int btSpecialLevel;
    /**
     * strSpecialName and strParentSpecialName are independent strings; nothing here keeps them in
     * line with iSpecialID or iParentSpecialID.
     */
    private String strSpecialName;
    private String strParentSpecialName;
    private String strSpecialImage;

    public int getiSpecialID() {
        return iSpecialID;
    }

    public void setiSpecialID(int iSpecialID) {
        this.iSpecialID = iSpecialID;
    }

    public int getiParentSpecialID() {
        return iParentSpecialID;
    }

    public void setiParentSpecialID(int iParentSpecialID) {
        this.iParentSpecialID = iParentSpecialID;
    }

    public int getBtSpecialType() {
        return btSpecialType;
    }

    public void setBtSpecialType(int btSpecialType) {
        this.btSpecialType = btSpecialType;
    }

    public int getBtSpecialLevel() {
        return btSpecialLevel;
    }

    public void setBtSpecialLevel(int btSpecialLevel) {
        this.btSpecialLevel = btSpecialLevel;
    }

    public String getStrSpecialName() {
        return strSpecialName;
    }

    public void setStrSpecialName(String strSpecialName) {
        this.strSpecialName = strSpecialName;
    }

    public String getStrParentSpecialName() {
        return strParentSpecialName;
    }

    public void setStrParentSpecialName(String strParentSpecialName) {
        this.strParentSpecialName = strParentSpecialName;
    }

    public String getStrSpecialImage() {
        return strSpecialImage;
    }

    public void setStrSpecialImage(String strSpecialImage) {
        this.strSpecialImage = strSpecialImage;
    }
}
