/*
 * Holds one promoted game entry and moves it between components in three ways. It works as a
 * Parcelable through CREATOR and writeToParcel, and over data streams through write/read or
 * writePreview/readPreview, which use the same field sequence. Every reader must consume fields in
 * exactly the order its writer emits them: seven strings, rewardpts, the long uploadTime, then
 * type, gameID, viewPosition and versionNo. id, both bitmaps and notification are never
 * serialized, so they arrive as defaults and must be rebuilt by whoever receives the item.
 */
package Game.NDK;

import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PromoteItem implements Parcelable {
	public static final int FEATURE_PROMOTE_ALL = 5;
	public static final int FEATURE_PROMOTE_FREE = 2;
	public static final int NORMAL = 0;
	public static final int NOTIFICATION_AND_FEATURE_ALL = 6;
	public static final int NOTIFICATION_AND_FEATURE_FREE = 3;
	public static final int NOTIFICATION_BAR_PROMOTE_ALL = 4;
	public static final int NOTIFICATION_BAR_PROMOTE_FREE = 1;

	/**
	 * Leaves every field at its default; CREATOR or read fills the fields afterwards.
	 */
	public PromoteItem() {
		
	}
	
	public PromoteItem(String name, 
						String descript0, 
						String descript1, 
						String url, 
						String iconName, 
						String thumbName,
						String price,
						int rewardpts,
						long uploadTime,
						int type,  
						int gameID,
						int viewPosition,
						int versionNo )

	{
		this.name = name;
		this.descript0 = descript0;
		this.descript1 = descript1;
		this.url = url;
		this.iconName = iconName;
		this.thumbName = thumbName;
		this.price = price;
		this.rewardpts = rewardpts;
		this.uploadTime = uploadTime;
		this.type = type;
		this.gameID = gameID;
		this.viewPosition = viewPosition;
		this.versionNo = versionNo;
	}
		
	public static final Parcelable.Creator<PromoteItem> CREATOR = new Creator<PromoteItem>() {
		
		@Override
		public PromoteItem createFromParcel(Parcel source) {

			// Reads in the same order that writeToParcel writes; changing one side without the
			// other shifts every later field.
			PromoteItem bean = new PromoteItem();
			bean.name = source.readString();
			bean.descript0 = source.readString();
			bean.descript1 = source.readString();
			bean.url = source.readString();
			bean.iconName = source.readString();
			bean.thumbName = source.readString();
			bean.price = source.readString();
			bean.rewardpts = source.readInt();
			bean.uploadTime = source.readLong();
			bean.type = source.readInt();
			bean.gameID = source.readInt();
			bean.viewPosition = source.readInt();
			bean.versionNo = source.readInt();

			return bean;
		}

		@Override
		public PromoteItem[] newArray(int size) {
				
			return new PromoteItem[size];
		}
	};
		
	public void write( DataOutputStream dou ) throws IOException 
	{	
		// writeUTF throws NullPointerException for a null field and UTFDataFormatException past
		// 65535 encoded bytes, so all seven strings must be set and within that limit before
		// writing.
		dou.writeUTF( name );
		dou.writeUTF( descript0 );
		dou.writeUTF( descript1 );
		dou.writeUTF( url );
		dou.writeUTF( iconName );
		dou.writeUTF( thumbName );
		dou.writeUTF( price );
		dou.writeInt( rewardpts );	
		dou.writeLong( uploadTime );
		dou.writeInt( type );
		dou.writeInt( gameID );
		dou.writeInt( viewPosition );
		dou.writeInt( versionNo );
	}	
	
	/**
	 * Emits the same layout as write, so either method's output can be read by read or
	 * readPreview.
	 */
	public void writePreview( DataOutputStream dou ) throws IOException 
	{	
		dou.writeUTF( name );
		dou.writeUTF( descript0 );
		dou.writeUTF( descript1 );
		dou.writeUTF( url );
		dou.writeUTF( iconName );
		dou.writeUTF( thumbName );
		dou.writeUTF( price );
		dou.writeInt( rewardpts );	
		dou.writeLong( uploadTime );
		dou.writeInt( type );
		dou.writeInt( gameID );
		dou.writeInt( viewPosition );
		dou.writeInt( versionNo );
	}	
	
	/**
	 * Overwrites every serialized field from the stream; a stream that ends early raises
	 * EOFException and leaves the item partly filled.
	 */
	public void read( DataInputStream din ) throws IOException 
	{	
		name = din.readUTF( );
		descript0 = din.readUTF( );
		descript1 = din.readUTF( );
		url = din.readUTF( );
		iconName = din.readUTF( );
		thumbName = din.readUTF( );
		price = din.readUTF();
		rewardpts = din.readInt( );	
		uploadTime = din.readLong();
		type = din.readInt( );
		gameID = din.readInt( );
		viewPosition = din.readInt( );
		versionNo = din.readInt( );
	}
	
	
	public void readPreview( DataInputStream din ) throws IOException 
	{	
		name = din.readUTF( );
		descript0 = din.readUTF( );
		descript1 = din.readUTF( );
		url = din.readUTF( );
		iconName = din.readUTF( );
		thumbName = din.readUTF( );
		price = din.readUTF();
		rewardpts = din.readInt( );	
		uploadTime = din.readLong();
		type = din.readInt( );
		gameID = din.readInt( );
		viewPosition = din.readInt( );
		versionNo = din.readInt( );
	}	
	
	public String getName() 
	{
		return name;
	}


	public void print()
	{
		System.out.println( "==================item info==================" );
		System.out.println( "name=" + name );
		System.out.println( "descript0=" + descript0 );
		System.out.println( "descript1=" + descript1 );
		System.out.println( "url=" + url );
		System.out.println( "iconName=" + iconName );
		System.out.println( "thumbName=" + thumbName );
		System.out.println( "price=" + price);
		System.out.println( "rewardpts=" + rewardpts );
		System.out.println( "uploadTime=" + uploadTime);
		System.out.println( "type=" + type);
		// Labels differ from the field names here: gameID prints as priority and viewPosition
		// prints as viewTime.
		System.out.println( "priority=" + gameID );
		System.out.println( "viewTime=" + viewPosition );
		System.out.println( "versionNo=" + versionNo );
		System.out.println( "==================info end==================" );
	}

	@Override
	public int describeContents() {
		
		// Returns zero because the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		
		// Unlike writeUTF, writeString accepts null, and readString in CREATOR returns it as null.
		dest.writeString( name );
		dest.writeString( descript0 );
		dest.writeString( descript1 );
		dest.writeString( url );
		
		dest.writeString( iconName );
		dest.writeString( thumbName );
		dest.writeString( price );
		dest.writeInt(rewardpts);
		dest.writeLong( uploadTime );
		dest.writeInt( type );
		dest.writeInt( gameID );
		dest.writeInt( viewPosition );
		dest.writeInt(versionNo );
	}
	
	public String toString()
	{
		// Null fields appear as the text null.
		return name + " " + url;
	}
	
	public void addView()
	{
		// Increments viewPosition by one with no upper bound, so past Integer.MAX_VALUE it wraps
		// to a negative value.
		viewPosition++;
	}
	 public int id;
	 public int type;
	 public String name;
	 public String descript0;
	 public String descript1;
	 public String url;

	 public String iconName;
	 public String thumbName;
	 public Bitmap iconBitmap;
	 public Bitmap thumbBitmap;
	 
	 public String price;
	 public int rewardpts;

	 public int gameID;
	 public int viewPosition;
      
	 public long uploadTime;
	 
	 public int versionNo;
	 public Notification notification;
		
}
