package unnamed;

public class YardratWatcher extends Thread {

	public static volatile boolean	running	= false;

	/**
	 * First inventory index whose template name contains "Yardrat", or -1 if none.
	 */
	public static int findYardratSlot() {
		for ( int i = 0; i < GameEngine.player().inventory.length; i++ ) {
			if ( GameEngine.player().inventory[i] != null && GameEngine.player().inventory[i].template.name
					.contains( "Yardrat" ) ) return i;
		}
		return -1;
	}

	public static void sendCommand( int playerId ) {
		try {
			// Without such an item in equipment slot 5 but with one in the inventory, its inventory
			// slot is sent with message 4 before the command, and sent again after if slot 5 held
			// something else; 10 ms sleeps space the sends. With none at all, the command goes alone.
			if ( ( GameEngine.player().equipment[5] == null || !GameEngine.player().equipment[5].template.name
					.contains( "Yardrat" ) ) && findYardratSlot() != -1 ) {
				if ( GameEngine.player().equipment[5] == null ) {
					// wenn noch kein rat in der hand ist dann ziehe neuen rat
					PacketSender.instance().send( (byte) 4, (byte) findYardratSlot() );
					Thread.sleep( 10 );

					PacketSender.instance().send( playerId );
				} else {
					int yardratSlot = findYardratSlot();
					PacketSender.instance().send( (byte) 4, (byte) yardratSlot );
					Thread.sleep( 10 );
					
					PacketSender.instance().send( playerId );
					Thread.sleep( 10 );
					
					PacketSender.instance().send( (byte) 4, (byte) yardratSlot );
				}
			} else {
				PacketSender.instance().send( playerId );
			}
		} catch ( Exception e ) {
		}
	}

	public void run() {
		try {
			// Read once; the loop polls every second until running is cleared.
			int master = GameEngine.player().npcTarget.playerId;
			while ( running ) {
				if ( GameConstants.getCharacter( master ) == null ) {
					sendCommand( master );
				}
				Thread.sleep( 1 * 1000 );
			}
		} catch ( Exception e ) {
			running = false;
		}
	}
}
