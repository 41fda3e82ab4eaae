/*
 * Turns touch presses in the lower screen area into an on-screen joystick that sets keypad
 * direction flags. The constructor sizes the touch zone from the screen width once. update, called
 * repeatedly, anchors the stick where a press begins, keeps the knob on the ring, maps the drag
 * angle to GameScreen.keys and keysPressed entries, and recentres the stick when the press ends.
 * render draws the stick from the same fields, and update, render, isActive and isInBounds all
 * return early while GameConstants.gameState is 0.
 */
package main;

import unnamed.GameConstants;
import unnamed.GameEngine;
import unnamed.Graphics;
import unnamed.MathUtil;

public final class AimTracker {
	private int	x0;
	private int	y0;
	private int	aimX;
	private int	aimY;
	/**
	 * Last projected knob position that passed the ring check, reused when a projection fails or
	 * distance is 0.
	 */
	private int	lastAimX;
	private int	lastAimY;
	private int	radius;
	private int	distance;
	private int	xCursor;
	private int	yCursor;
	private int	deltaX;
	private int	deltaY;
	private int	distanceSquared;
	private int	heading;
	private int	startOffset;
	/**
	 * With maxX and maxY, bounds the zone where a press may start the stick; its x range starts at
	 * 0.
	 */
	private int	minY;
	public int	maxX;
	private int	maxY;
	private boolean	active = false;
	
	public boolean	narrowScreen;
	public boolean	mediumScreen;
	public boolean	wideScreen;
	
	public AimTracker() {
		radius = 28;
		if ( GameScreen.screenWidth < 300 ) {
			narrowScreen = true;
			mediumScreen = false;
			wideScreen = false;
		}
		if ( GameScreen.screenWidth >= 300 && GameScreen.screenWidth <= 380 ) {
			narrowScreen = false;
			mediumScreen = true;
			wideScreen = false;
		}
		if ( GameScreen.screenWidth > 380 ) {
			narrowScreen = false;
			mediumScreen = false;
			wideScreen = true;
		}
		if (!wideScreen)
		{
			startOffset = 0;
			maxX = GameScreen.screenWidth;
			minY = GameScreen.screenHeight >> 1;
			maxY = GameScreen.screenHeight - 80;
		}
		else
		{
			startOffset = 0;
			// Wide screens leave out the right quarter, e.g. width 480 gives 480/4*3-20 = 340.
			maxX = GameScreen.screenWidth / 4 * 3 - 20;
			minY = GameScreen.screenHeight >> 1;
			maxY = GameScreen.screenHeight;
		}
	}

	public final void update() {
		try
		{	
			if ( GameConstants.gameState == 0 ) return;
			
			if ( GameScreen.pressed && !GameScreen.dragging ) {
				xCursor = GameScreen.pressX;
				yCursor = GameScreen.pressY;
				// The zone is checked against the press point, while the offsets use the current
				// cursor, so a drag may leave the zone once started.
				if ( xCursor >= 0 && xCursor <= maxX
						&& yCursor >= minY && yCursor <= maxY ) {
					// Only the first frame of a press sets the origin; later frames keep it so the
					// offset measures the drag.
					if ( !active ) {
						x0 = aimX = xCursor;
						y0 = aimY = yCursor;
					}
					active = true;
					
					// Offset of the cursor from the stick origin
					deltaX = GameScreen.cursorX - x0;
					deltaY = GameScreen.cursorY - y0;
					distanceSquared = MathUtil.power( deltaX, 2 ) + MathUtil.power(
							deltaY, 2 );
					distance = MathUtil.sqrt( distanceSquared );
					// A drag of at most 4 px on both axes returns before the heading, knob and
					// keys change.
					if ( MathUtil.abs( deltaX ) <= 4 &&
							MathUtil.abs( deltaY ) <= 4 ) return;
					heading = MathUtil.angleDegrees( deltaX, deltaY );
					
					// Keep the knob on the ring around the origin
					if ( GameScreen.hitTest( x0 - radius, y0 - radius,
							radius << 1, radius << 1 ) ) {
						aimX = GameScreen.cursorX;
						aimY = GameScreen.cursorY;
					} else if ( distance != 0 ) {
						// Scales the offset to the ring with truncating division, e.g. offset (60,
						// 80), distance 100: aimX = 60*28/100 = 16, aimY = 80*28/100 = 22, then
						// shifted by the origin.
						aimY = ( deltaY * radius ) / distance;
						aimX = ( deltaX * radius ) / distance;
						aimX += x0;
						aimY += y0;
						if ( !( MathUtil.containsPoint( x0 - radius, y0 - radius
								, radius << 1, radius << 1, aimX, aimY ) ) ) {
							aimX = lastAimX;
							aimY = lastAimY;
						} else {
							lastAimX = aimX;
							lastAimY = aimY;
						}
					} else {
						aimX = lastAimX;
						aimY = lastAimY;
					}
					
					GameScreen.refresh();
					
					boolean isRoutingPossible;
					if ( GameConstants.gameState == 0 ) {
						isRoutingPossible = false;
					} else if ( GameEngine.player().gameMode == 3 ) {
						isRoutingPossible = true;
					} else {
						isRoutingPossible = true;
						// Compares points[2] with points[1] and points[1] with points[0]; a step
						// over 2 px on both axes at once stops key routing.
						for ( int i = 2; i > 0; i-- ) {
							int dx = GameScreen.points[i].x
									- GameScreen.points[i - 1].x;
							int dy = GameScreen.points[i].y
									- GameScreen.points[i - 1].y;
							if ( MathUtil.abs( dx ) > 2
									&& MathUtil.abs( dy ) > 2 ) {
								isRoutingPossible = false;
								break;
							}
						}
					}
					
					if ( isRoutingPossible ) {
						// keypad directions: 2 up, 4 left, 6 right, 8 down
						if ( ( heading <= 360 && heading >= 340 )
								|| ( heading >= 0 && heading <= 20 ) ) {
							GameScreen.keys[6] = true;
							GameScreen.keysPressed[6] = true;
						} else if ( ( heading > 20 ) && ( heading < 70 ) ) {
							GameScreen.keys[6] = true;
							GameScreen.keysPressed[6] = true;
						} else if ( ( heading >= 70 ) && ( heading <= 110 ) ) {
							GameScreen.keys[8] = true;
							GameScreen.keysPressed[8] = true;
						} else if ( ( heading > 110 ) && ( heading < 120 ) ) {
							GameScreen.keys[4] = true;
							GameScreen.keysPressed[4] = true;
						} else if ( ( heading >= 120 ) && ( heading <= 200 ) ) {
							GameScreen.keys[4] = true;
							GameScreen.keysPressed[4] = true;
						} else if ( ( heading > 200 ) && ( heading < 250 ) ) {
							GameScreen.keys[2] = true;
							GameScreen.keysPressed[2] = true;
							GameScreen.keys[4] = true;
							GameScreen.keysPressed[4] = true;
						}
						else if ((heading >= 250) && (heading <= 290)) {
							GameScreen.keys[2] = true;
							GameScreen.keysPressed[2] = true;
						}
						else if ((heading > 290) && (heading < 340)) {
							GameScreen.keys[2] = true;
							GameScreen.keysPressed[2] = true;
							GameScreen.keys[6] = true;
							GameScreen.keysPressed[6] = true;
						}
					}
					else {
						GameScreen.refresh();
					}
				}
			} else {
				// No press (dragging is only set by the release that ends a drag) resets the stick
				// to its rest spot at x 45.
				aimX = x0 = 45;
				if (!wideScreen) {
					aimY = y0 = GameScreen.screenHeight - 90;
				}
				else {
					aimY = y0 = GameScreen.screenHeight - 45;
				}
				// Clearing active makes the next in-zone press take a fresh origin.
				active = false;
				GameScreen.refresh();
			}
		}
		catch (Exception e)
		{
			// Any exception ends this update silently, leaving the fields as far as they were
			// updated.
			return;
		}
	}

	public final void render( Graphics g ) {
		if ( GameConstants.gameState == 0 )
			return;
		
		g.drawImage( GameConstants.aimRing,x0,y0,3 );
		g.drawImage( GameConstants.aimKnob,aimX,aimY,3 );
	}
	
	public final boolean isActive() {
		if ( GameConstants.gameState == 0 ) return false;
		return active;
	}
	
	/**
	 * Unlike update, tests the current cursor rather than the press point; any exception yields
	 * false.
	 */
	public final boolean isInBounds() {
		try
		{
			if ( GameConstants.gameState == 0 ) return false;
			// Also true within 50 px of screenWidth on the right, outside the stick zone.
			return ( GameScreen.cursorX >= 0 && GameScreen.cursorX <= maxX &&
					GameScreen.cursorY >= minY && GameScreen.cursorY <= maxY ) 
					|| ( GameScreen.cursorX >= GameScreen.screenWidth - 50 );
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
